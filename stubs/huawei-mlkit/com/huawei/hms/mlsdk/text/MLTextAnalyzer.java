/*
 * Stand-in for Huawei HMS ML Kit text recognition (com.huawei.hms:ml-computer-vision-ocr, served only from
 * Huawei's repository, on-device native models): a frame is recognised by the backend's OCR (api/v4/quickocr
 * at the server named by the system property "cameratranslator.server"), as the app's other OCR paths are.
 */
package com.huawei.hms.mlsdk.text;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class MLTextAnalyzer {
    private final MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) { this.setting = setting; }

    /** The frame as a JPEG to the OCR on a worker thread; the result or failure is handed over on the main thread. */
    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        TaskCompletionSource<MLText> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                MLText text = new MLText(recognise(frame.readBitmap()));
                main.post(() -> source.setResult(text));
            } catch (Exception e) {
                main.post(() -> source.setException(e));
            }
        }).start();
        return source.getTask();
    }

    private String recognise(Bitmap bitmap) throws IOException, MLException {
        String server = System.getProperty("cameratranslator.server");
        if (server == null) throw new MLException("no OCR server", 2);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "api/v4/quickocr?ocrtype=jpg2txt&filename=frame.jpg&langtype="
                + URLEncoder.encode(setting.getLanguage(), "UTF-8")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(jpeg.toByteArray());
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!answer.has("txtcontent")) throw new MLException("no text in the OCR answer", 2);
            return answer.get("txtcontent").getAsString();
        } finally {
            connection.disconnect();
        }
    }

    public void close() throws IOException {}
}
