/*
 * Base type whose timestamp LoadingDialogHelper uses as the timeout in milliseconds.
 */
package app.tts.download;

public abstract class TimestampedItem {
    public long timestamp;

    public TimestampedItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
