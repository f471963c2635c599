/*
 * File helpers for the app's audio and translation folders under the public Downloads directory.
 * The folder paths are fixed at class load from the package name. getPcmPath and getWavPath check
 * the storage state, create their folder and build a full path with the right extension. The
 * delete helpers report failure through a return value, or ignore it, rather than throwing.
 */
package app.permission;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.hd.trans.ui.base.APP;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.Objects;

public class StorageUtils {
    public static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Each path is the Downloads path, the package name and a subfolder with a trailing slash, so
     * a file name can simply be appended. APP.getInstance() must be usable when this class first
     * loads.
     */
    public static final String pcmDir = downloadDir + "/" + APP.getInstance().getPackageName()+"/"+ "pcm"+"/";

    public static final String wavDir = downloadDir + "/" + APP.getInstance().getPackageName()+"/"+ "wav"+"/";
    public static final String transDir = downloadDir + "/" + APP.getInstance().getPackageName()+"/"+ "trans"+"/";

    /**
     * Returns true only when the file existed and was removed; a null or missing file and any
     * exception give false. From API 26, Files.delete throws on failure, for example on a
     * non-empty directory, and that is caught as false.
     */
    public static boolean deleteFile(File file) {
        try {
            if (file != null && file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.delete(file.toPath());
                } else {
                    return file.delete();
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Creates the directory when it is missing; otherwise deletes only its direct children, so
     * non-empty subdirectories remain. An existing regular file passed in is left alone.
     */
    public static void clearDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
    }

    public static String getPcmPath(String fileName) {
        // Null or empty names are rejected with a NullPointerException.
        if( TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        String path = "";
        if (isSdCardMounted()) {
            // "rec" becomes pcmDir + "rec.pcm"; a name already ending in ".pcm" is used as is.
            if (!fileName.endsWith(".pcm")){
                fileName = fileName.concat(".pcm");
            }
            File dir = new File(pcmDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = pcmDir + fileName;
        }
        return path;
    }

    public static String getWavPath(String fileName) {
        // Only null is rejected here; an empty name yields wavDir + ".wav".
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdCardMounted()) {
            throw new IllegalStateException("sd card no found");
        }
        String path = "";
        if (isSdCardMounted()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName.concat(".wav");
            }
            File dir = new File(wavDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = wavDir + fileName;
        }
        return path;
    }

    /**
     * Returns 0 when the attributes cannot be read.
     */
    public static long getLastAccessTime(String filePath) {
        long lastAccessTime = 0;
        File file = new File(filePath);
        try {
            BasicFileAttributes attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
            FileTime time = attributes.lastAccessTime();
            lastAccessTime = time.toMillis();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lastAccessTime;
    }

    /**
     * 获取sd卡路径
     */
    public static String getSdCardPath() {
        String sdcardPath = null;
        if (!TextUtils.isEmpty(sdcardPath)) return sdcardPath;
        sdcardPath = Environment.getExternalStorageDirectory().getPath() + "/";
        return sdcardPath;
    }


    /**
     * 检测当前 SD卡是否可用
     * Environment.getExternalStorageState是否为 Environment.MEDIA_MOUNTED
     *
     * @return true : SD卡可用
     * false: SD卡不可用
     */
    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so read-only media give false.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Works depth-first: each subdirectory is emptied before its own delete call. The directory
     * passed in is not deleted itself, a plain file passed in is left untouched, and individual
     * delete results are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteRecursively(files[i]);
                    }
                    files[i].delete();
                }
            }
        }
    }

}
