/*
 * Runnable that reports a failed download by casting its listener to DownloadFailureCallback and
 * calling onFailure with code 500.
 */
package app.tts.download;

import app.translate.ui.home.DownloadFailureCallback;

public final class DownloadErrorNotifier implements Runnable {
    public final DownloadListener listener;

    public DownloadErrorNotifier(DownloadListener downloadListener) {
        listener = downloadListener;
    }

    @Override
    public final void run() {
        DownloadListener listener = this.listener;
        // A null listener makes run a no-op; a non-null one must implement
        // DownloadFailureCallback.
        if(listener != null) {
            ((DownloadFailureCallback) listener).onFailure(500, "下载失败");
        }
    }
}
