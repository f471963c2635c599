/*
 * Holds identifiers for a log entry and formats them as a comma-separated header. The header has a
 * timestamp to the millisecond, the device model, the device id, a fixed SDK name and version,
 * then the token, session id and trace id, each cut to at most 20 characters.
 */
package app.crashlog;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import android.text.TextUtils;

/**
 * 日志头信息
 */
public final class LogHeader {
	public String deviceId;   // 设备DeviceId
	public String token;
	public String sessionId;  // 用户sessionId
	public String traceId;

	public LogHeader(String appKey, String deviceId, String appVersion,
					  String appSign, String token, String sessionId, String traceId) {
		this.deviceId = deviceId;
		this.token = token;
		this.sessionId = sessionId;
		this.traceId = traceId;
	}

	@Override
	public final String toString() {
		// The timestamp is taken when toString is called, not when the header is built, so each
		// call gives a new time.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		StringBuffer header = new StringBuffer(df.format(Calendar.getInstance().getTime()));
        header.append("," + Build.MODEL)
			.append("," + deviceId)
			.append(",APPSecuritySDK-ALIPAYSDK")
			.append(",3.4.0.202311031119");
		// Null or empty values pass through unchanged, and string concatenation turns a null into
		// the text null. Longer values keep their first 20 characters; for example, a 32-char
		// token becomes its first 20.
		header.append("," + (TextUtils.isEmpty(token) ? token : (token.length() < 20 ? token : token.substring(0, 20))));
		header.append("," + (TextUtils.isEmpty(sessionId) ? sessionId : (sessionId.length() < 20 ? sessionId : sessionId.substring(0, 20))));
		header.append("," + (TextUtils.isEmpty(traceId) ? traceId : (traceId.length() < 20 ? traceId : traceId.substring(0, 20))));
		return header.toString();
    }
}
