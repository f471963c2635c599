package com.hd.trans.common.interf;

/**
 * Progress of one text-to-speech synthesis started by VoicePlayUtil.executeCompositeFile.
 */
public interface VoiceComposeListener {
    void onStarting();

    /**
     * @param file the absolute path of the synthesized wav file
     */
    void onCompleted(String file);

    void onDownloadFailed();
}
