package com.hd.trans.ui.component;

/** The course of one speech recognition. */
public interface RecognitionCallBack {
    /** While recording: the input level (0..max). */
    void onVoiceChanged(int level, int max);

    /** Recognised text so far; isEnd marks the final text of a sentence. */
    void onRecognitionChanged(String totalText, int result, boolean isEnd, String currentText);

    void onRecognitionCompleted(String result, int code);

    void onRecognitionFailed(String detailMessage, int errorCode);
}
