package com.hd.trans.network.component;

/** What an AI sparring task reports: its progress, its outcome as a media file, or its failure. */
public interface AiSparringListener {
    void onSuccess(String msg, String filePath);

    void onProgress(String msg, int progress);

    void onFail(int code, String msg);
}
