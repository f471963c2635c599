/*
 * Uploads the newest finished daily log from a directory and deletes older logs. The static clean
 * method locks on the cleaner instance, so passes over the same cleaner run one at a time. It
 * sorts the file names and skips today's file. It then reads the chosen file, wraps it in a JSON
 * body and hands it to the listener for upload. Last, it deletes files from the oldest up to the
 * uploaded one.
 */
package app.crashlog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.util.AppLog;
import app.upload.LogUploadListener;
import app.upload.LogUploader;

public final class LogCleaner {
	public File logDir = null;
	public LogUploadListener listener = null;

	public LogCleaner(String logDir, LogUploadListener listener) {
		this.logDir = new File(logDir);
		this.listener = listener;
	}

	public static void clean(LogCleaner cleaner) throws JSONException {
		synchronized (cleaner) {
			// A missing, non-directory or empty directory ends the pass with nothing uploaded or
			// deleted.
			if (cleaner.logDir == null || !cleaner.logDir.exists() || !cleaner.logDir.isDirectory()
					|| cleaner.logDir.list().length == 0) {
				return;
			}

			// 获取日志文件列表
			List<String> fileList = new ArrayList<String>();
			for (String fileName : cleaner.logDir.list()) {
				fileList.add(fileName);
			}
			// Name order puts yyyyMMdd.log files in date order, so the last entry is the newest.
			Collections.sort(fileList);

			// 上传最近一天的文件
			int num = fileList.size();
			String fileName = fileList.get(fileList.size() - 1);
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			String fileNameSuffix = df.format(date) + ".log";
			// Today's file is left alone: the one before it is uploaded, and num drops by one to
			// keep today's file out of the deletion loop. If today's file is the only one, the
			// pass ends.
			if (fileName.equals(fileNameSuffix)) {
				// 当前日志不上传
				if (fileList.size() < 2) {
					return;
				}
				fileName = fileList.get(fileList.size() - 2);
				num--;
			}
			// 读取日志
			String content = AppLog.readLog(cleaner.logDir.getAbsolutePath(), fileName);
			// 拼接上传内容
			String msg = "";
			JSONObject postJson = new JSONObject();
			try {
				postJson.put("type", "id");
				postJson.put("error", content);
				msg = postJson.toString();
			} catch (Exception e) {
				// ignore
			}
			// 上传
			boolean res = ((LogUploader) cleaner.listener).upload(msg);
			// A failed upload lowers num again so the chosen file survives. For example, with
			// three files where the last is today's, num is 2 and the two older files are deleted;
			// after a failure num is 1, keeping the unsent one.
			if (!res) {
				num--;
			}

			// 删除上传过的日志文件
			for (int i = 0; i < num; i++) {
				new File(cleaner.logDir, fileList.get(i)).delete();
			}
		}
	}
}
