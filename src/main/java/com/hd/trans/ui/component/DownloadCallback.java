/*
 * Success, or a code and message for a download error or failed merge.
 */
package com.hd.trans.ui.component;

/**
 * Result of HdTtsDownloadComponent.downloadSpeech / downloadRecordSpeech.
 */
public interface DownloadCallback {
    void onSuccess();

    void onError(int code, String msg);

    void onMergeFailed(int code, String msg);
}
