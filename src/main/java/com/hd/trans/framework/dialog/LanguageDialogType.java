package com.hd.trans.framework.dialog;

/**
 * Which languages a language dialog offers; the TO_* kinds are for the target side. The dialog and
 * its search tell the kinds apart by ordinal, so the order is fixed.
 */
public enum LanguageDialogType {
    /** All languages. */
    TEXT,
    /** Languages with speech recognition (an Aliyun app key). */
    VOICE,
    /** Languages the file/photo service can read. */
    FILE,
    /** Languages the camera can recognise (word lens). */
    WORD,
    TO_TEXT,
    TO_VOICE,
    TO_FILE_FILTRATION,
    TO_WORD,
    /** Target languages that can be read aloud. */
    TO_READ,
    PHOTO,
    IMMERSE
}
