/*
 * Runnable that reports a failed download by calling onFailure with code 500 and a fixed message
 * on its listener.
 */
package app.tts.download;

import app.translate.ui.home.DownloadFailureCallback;

public final class DownloadErrorRunnable implements Runnable {
    public final DownloadListener listener;

    public DownloadErrorRunnable(DownloadListener downloadListener) {
        listener = downloadListener;
    }

    @Override
    public final void run() {
        DownloadListener listener = this.listener;
        // Does nothing for a null listener; other listeners must implement
        // DownloadFailureCallback, or the cast throws.
        if(listener != null) {
            ((DownloadFailureCallback) listener).onFailure(500, "下载失败");
        }
    }
}
