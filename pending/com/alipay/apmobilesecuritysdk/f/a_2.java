/*
 * Stores and reads string values encrypted with CipherUtil's key, either in a named
 * SharedPreferences file or as entries of a JSON config file read through AppLog. Each getter
 * checks its arguments, loads the stored text, and returns it decrypted. Each getter returns null
 * for missing arguments, an absent or empty entry, or any Throwable raised on the way. The two
 * file-based methods run under the same class-wide lock, so a read never interleaves with the file
 * setter.
 */
package com.alipay.apmobilesecuritysdk.f;

import common.util.AppLog;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import app.core.security.crypto.cipher.CipherUtil;

import org.json.JSONObject;

public class a_2 {
    /**
     * Mode 0 is the private SharedPreferences mode; a missing key reads as "" and so yields null
     * rather than an error.
     */
    public static String a(Context context, String preferenceName, String key) {
        if (context == null || AppLog.isEmpty(preferenceName) || AppLog.isEmpty(key)) {
            return null;
        }
        try {
            String data = context.getSharedPreferences(preferenceName, 0).getString(key, "");
            if (AppLog.isEmpty(data)) {
                return null;
            }
            // Any decryption failure, such as text that was not produced by the matching encrypt
            // call, lands in the catch below and becomes null.
            return CipherUtil.decrypt(CipherUtil.getKey(), data);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String a(String fileName, String key) {
        // Locks on a_2.class, the same monitor the file setter uses.
        synchronized (a_2.class) {
            if (AppLog.isEmpty(fileName) || AppLog.isEmpty(key)) {
                return null;
            }
            try {
                String fileData = AppLog.readConfigFile(fileName);
                if (AppLog.isEmpty(fileData)) {
                    return null;
                }
                // JSONObject.getString throws when the key is absent, so a missing entry also ends
                // as null through the catch.
                String value = new JSONObject(fileData).getString(key);
                if (AppLog.isEmpty(value)) {
                    return null;
                }
                return CipherUtil.decrypt(CipherUtil.getKey(), value);
            } catch (Throwable th) {
                return null;
            }
        }
    }

    /**
     * Encryption runs before anything is saved, so a failing encrypt leaves the stored preferences
     * unchanged.
     */
    public static void a(Context context, String preferenceName, String key, String value) {
        String encrypted;
        if (AppLog.isEmpty(preferenceName) || AppLog.isEmpty(key) ||
                context == null) {
            return;
        }
        try {
            encrypted = CipherUtil.encrypt(CipherUtil.getKey(), value);
        } catch (Throwable th) {
            return;
        }
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(key, encrypted);
            // The value is handed over as a one-entry map holding only this key's encrypted text.
            AppLog.savePreferences(context, preferenceName, map);
        } catch (Throwable th) {
        }
    }

    public static void a(String fileName, String key, String value) {
        synchronized (a_2.class) {
            if (AppLog.isEmpty(fileName) || AppLog.isEmpty(key)) {
                return;
            }
            try {
                String fileData = AppLog.readConfigFile(fileName);
                // Starts from an empty object and keeps it whenever the file is empty or its text
                // is not valid JSON.
                JSONObject jsonObject = new JSONObject();
                if (AppLog.isNotEmpty(fileData)) {
                    try {
                        jsonObject = new JSONObject(fileData);
                    } catch (Exception e) {
                    }
                }
                String data = CipherUtil.encrypt(CipherUtil.getKey(), value);
                jsonObject.put(key, data);
                jsonObject.toString();
                try {
                    System.clearProperty(fileName);
                } catch (Throwable th) {
                }
                // remove any copy left on external storage
                if (AppLog.canUseExternalStorage()) {
                    // For a fileName of "cfg" this resolves to .SystemConfig/cfg under the
                    // external storage root; only a regular file there is deleted, never a
                    // directory.
                    String path = ".SystemConfig" + File.separator + fileName;
                    try {
                        if (AppLog.canUseExternalStorage()) {
                            File filePath = new File(Environment.getExternalStorageDirectory(), path);
                            if (filePath.exists() && filePath.isFile()) {
                                filePath.delete();
                            }
                        }
                    } catch (Exception e2) {
                    }
                }
            } catch (Throwable th3) {
            }
        }
    }
}
