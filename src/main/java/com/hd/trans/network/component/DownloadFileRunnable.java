package com.hd.trans.network.component;

import com.hd.trans.share.UrlDownloadRequest;

/** Downloads all files of a request on a pool thread and reports to the callback. */
public class DownloadFileRunnable implements Runnable {
    private final UrlDownloadRequest request;
    private final UrlDownloadRequest.DownloadCallback callback;

    public DownloadFileRunnable(UrlDownloadRequest request, UrlDownloadRequest.DownloadCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        request.downloadAll(callback);
    }
}
