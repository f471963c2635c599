/*
 * Callback invoked when a loading dialog shown by LoadingDialogHelper is cancelled.
 */
package app.tts.download;

public interface CancelCallback {

    void onCancel();
}
