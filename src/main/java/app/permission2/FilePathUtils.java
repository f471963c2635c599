/*
 * Builds pcm and wav folder paths under the public Downloads directory, keyed by the app's package
 * name, hands out wav file paths in that folder, and empties directory trees.
 */
package app.permission2;

import android.os.Environment;

import com.hd.trans.ui.base.TransInit;

import java.io.File;
import java.util.Objects;

/**
 * 文件管理类
 */

public class FilePathUtils {
    /**
     * Set when the class loads, so TransInit's application context must exist before this class is
     * first used.
     */
    public static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    public static final String pcmDir = downloadDir + "/"+ TransInit.getTransApplicationContext().getPackageName() + "/pcm/";
    public static final String wavDir = downloadDir + "/" +TransInit.getTransApplicationContext().getPackageName() + "/wav/";

    static {
        TransInit.getTransApplicationContext().getPackageName();
    }


    /**
     * 判断SDCard是否存在
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Wav文件存放路径
     *
     * @param fileName 文件名
     * @return wav全路径
     */
    public static String getWavFilePath(String fileName) {
        Objects.requireNonNull(fileName,"fileName can't be null");
        String path = "";
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        if (isSdCardMounted()) {
            // Example: "rec" becomes wavDir + "rec.wav" and "a.wav" is kept; the check is
            // case-sensitive, so "a.WAV" gets ".wav" appended.
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }

            File file = new File(wavDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            path = wavDir + fileName;
        }
        return path;
    }

    /**
     * Deletes everything inside dir depth first, so each subdirectory is empty before its own
     * delete, but keeps dir itself; a missing path or a plain file is ignored.
     */
    public static void deleteRecursive(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory())
                    deleteRecursive(file);
                file.delete();
            }
        }
    }
}
