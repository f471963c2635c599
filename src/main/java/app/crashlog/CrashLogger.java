/*
 * Appends crash entries to one size-capped log file. Callers set the static logDir, fileName and
 * prefix first; while fileName or prefix is null or empty, write drops every entry. log turns a
 * throwable's stack trace into a single parameter and passes it to write. Both methods synchronize
 * on the class, so entries do not interleave.
 */
package app.crashlog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.text.TextUtils;

public final class CrashLogger {
	public static String fileName = "";	// 日志文件名
	public static String prefix = "";		// 日志头

	public static String logDir = ""; // 日志存放路径

	/**
	 * 写日志(线程安全，不需要加锁)
	 *
	 * @param params 日志的内容，使用逗号分隔
	 */
	public synchronized static void write(List<String> params) {
		if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(prefix)) {
			return;
		}

		StringBuffer contentBuff = new StringBuffer();
		contentBuff.append(prefix);
		Iterator<String> it = params.iterator();
		while (it.hasNext()) {
			// Each line is the prefix followed by every parameter after a comma and space, ending
			// in a newline.
			contentBuff.append(", " + it.next());
		}
		contentBuff.append("\n");
		try {
			File file;
			FileWriter fw;
			File dir = new File(logDir);
			// The directory and file are created on first use; any I/O failure in this block is
			// swallowed and the entry is lost.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(logDir, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			long size = file.length();
			int maxSize = 50 * 1024;
			// When the entry would push the file past 51200 (50 KB), the file is overwritten
			// instead of appended. For example, a 51000-byte file plus a 300-char entry gives
			// 51300, so only the new entry remains.
			if (contentBuff.length() + size > maxSize) {
				// 如果文件大小超过限制,则清空
				fw = new FileWriter(file);
			} else {
				fw = new FileWriter(file, true);
			}
			try {
				fw.write(contentBuff.toString());
				fw.flush();
			} finally {
				fw.close();
			}
		} catch (Exception ignore) {
			// ignore
		}

	}

	public static synchronized void log(Throwable ex) {
		List<String> params = new ArrayList<String>();
		String message = "";
		// A null throwable still writes an entry, with an empty message after the prefix.
		if (ex != null) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			message = sw.toString();
		}
		params.add(message);

		CrashLogger.write(params);
	}
}
