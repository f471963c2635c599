package com.hd.trans.ui.component;

/**
 * Host hooks for recording: the module hands over the recorded bytes and the finished record.
 */
public interface RecordFileCallback {
    void writeByteToFile(byte[] bytes);

    void createRecordFile(String path);

    void saveRecord(String path, String sourceVourse, String translateTime, String recordTime, String text);

    void savePcmToWav(String path);
}
