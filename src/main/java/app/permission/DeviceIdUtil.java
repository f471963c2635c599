package app.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.hd.trans.ui.base.TransInit;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * The device id sent with every signed request: the MD5 of the ANDROID_ID (or of a random UUID when
 * there is none), saved once so it stays the same.
 */
public final class DeviceIdUtil {
    private static final String FILE = "hd_device_id";

    private DeviceIdUtil() {}

    /** The saved id, or null before one was saved. */
    public static String read(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString("device_id", null);
    }

    public static void save(Context context, String deviceId) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString("device_id", deviceId).apply();
    }

    /** 32 lower-case hex digits of the MD5 of text. */
    public static String hash(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(new BigInteger(1, digest).toString(16));
            while (hex.length() < 32) {
                hex.insert(0, '0');
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The saved id; else the hashed ANDROID_ID (or a hashed random UUID), saved for next time. */
    public static String getDeviceId(Context context) {
        String deviceId = read(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String androidId = TransInit.getAndroidId();
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            TransInit.setAndroidId(androidId);
        }
        deviceId = hash(TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId);
        save(context, deviceId);
        return deviceId;
    }
}
