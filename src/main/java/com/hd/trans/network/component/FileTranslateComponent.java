package com.hd.trans.network.component;

/** Photo/file translation: the file at fileName is translated from fromLang to toLang. */
public interface FileTranslateComponent {
    void fileTranslate(String fromLang, String toLang, String fileName);
}
