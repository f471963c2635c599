package com.hd.trans.utils;

import android.content.Context;

import com.hd.trans.ui.base.TransInit;

import java.io.File;

/** Where the translation module keeps media it downloads. */
public class MediaFileUtil {

    /** The folder for downloaded audio and video, created when missing, with a trailing slash. */
    public static String getMediaDownloadPath() {
        Context context = TransInit.getTransApplicationContext();
        File dir = new File(context.getFilesDir(), "media");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
