/*
 * Queries a model-info service and downloads model files into the app cache, leaving per-model
 * details to a strategy from ModelStrategyProvider. queryModelInfo builds request headers, posts
 * to each service URL in turn and wraps the first 200 reply in a ModelResponse. startDownload then
 * takes such a response, asks the strategy for a download URL and file name, and starts an
 * OkHttpDownloader that writes into a temp folder. Started tasks are kept in downloadTasks by
 * model name; isModelDownloading scans that map, and each task's DownloadTaskCallback is given the
 * same map.
 */
package com.huawei.hms.mlsdk.model.download.impl;

import QmJoZBmj.$_NYouzqZ6qX_2;

import android.content.Context;

import com.huawei.hms.ml.common.utils.CountryCodeBean;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.grs.GrsUtils;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.okhttp.DownloadLogUtil;
import com.huawei.hms.mlsdk.model.download.okhttp.DownloadTaskCallback;
import com.huawei.hms.mlsdk.model.download.okhttp.FileDownloadListener;
import com.huawei.hms.mlsdk.model.download.okhttp.HttpCallExecutor;
import com.huawei.hms.mlsdk.model.download.okhttp.OkHttpClientCreator;
import com.huawei.hms.mlsdk.model.download.okhttp.OkHttpDownloader;
import com.huawei.hms.mlsdk.model.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelStrategyProvider;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModelDownloadManager {
    private static final String TAG = "MLSDK_MODEL_ModelDownloadManager";

    /**
     * Keyed by the exact model name given to startDownload, and the same map is handed to every
     * DownloadTaskCallback, so the callbacks share it.
     */
    private Map<String, OkHttpDownloader> downloadTasks;

    /**
     * Held weakly, so get() can return null; startDownload checks for that case before making its
     * temp folder.
     */
    private WeakReference<Context> contextRef;

    private ModelStrategyProvider strategySource;

    public ModelDownloadManager(WeakReference<Context> contextRef, ModelStrategyProvider strategySource) {
        downloadTasks = new HashMap<>();
        this.contextRef = contextRef;
        this.strategySource = strategySource;
    }

    /**
     * Returns the first 200 reply as a ModelResponse, or null when every URL gives some other code
     * or a 401 was passed to handleRequestFail. With a lastCountryCode the URLs come from a
     * country-specific vision search client, otherwise from GrsUtils.getUrls. An empty URL list,
     * bad headers or an IOException on any post throws MLException code 3, so an IOException ends
     * the loop without trying later URLs.
     */
    public ModelResponse queryModelInfo(MLRemoteModel remoteModel, String lastCountryCode) throws MLException {
        List<String> urlList;
        if (lastCountryCode != null) {
            urlList = GrsUtils.addHttpsHeaders(GrsUtils.getVisionSearchUrls(
                    GrsUtils.initGrsVisionSearchClientWithCountry(
                            MLApplication.getInstance().getAppContext(), lastCountryCode)));
        } else {
            urlList = GrsUtils.addHttpsHeaders(GrsUtils.getUrls(MLApplication.getInstance().getAppContext(), false));
        }
        if (urlList == null || urlList.isEmpty()) {
            SmartLog.e(TAG, "queryModelInfo urlList is null!");
            throw new MLException("Query Url List failed", 3);
        }
        // Falls back to reading settings from resources when the application has none set.
        MLApplicationSetting appSetting =
                MLApplication.getInstance().getAppSetting() != null ? MLApplication.getInstance().getAppSetting()
                        : MLApplicationSetting.fromResource(contextRef.get());
        Map<String, String> headers = new HashMap<String, String>();
        // One random request id per call, reused for every URL tried in the loop below.
        UUID uuid = UUID.randomUUID();
        headers.put("Content-Type", "application/json");
        headers.put("X-Request-ID", String.valueOf(uuid));
        headers.put("X-User-Agent", "X-User-Agent");
        headers.put("appId", appSetting.getAppId());
        headers.put("HMS-APPLICATION-ID", appSetting.getAppId());
        headers.put("X-Package-Name", appSetting.getPackageName());
        headers.put("X-Country-Code", new CountryCodeBean(contextRef.get(), false).getCountryCode());
        headers.put("supplierId", "supplierId");
        headers.put("accept", "application/json");
        headers.put("certFingerprint", appSetting.getCertFingerprint());
        headers.put("Authorization", "Bearer " + MLApplication.getInstance().getAuthorizationToken());
        headers.put("X-Mlkit-Version", appSetting.getMLSdkVersion());
        // The app id, a non-empty token and the package name are all required.
        boolean headersInvalid = true;
        String appId = headers.get("appId");
        if (appId != null && !appId.isEmpty()) {
            String authorization = headers.get("Authorization");
            // An empty token leaves exactly the bare prefix "Bearer ", so comparing with it
            // catches a missing token.
            if (authorization != null && !authorization.equals("Bearer ")) {
                String packageName = headers.get("X-Package-Name");
                if (packageName != null && !packageName.isEmpty()) {
                    headersInvalid = false;
                } else {
                    SmartLog.e("MLSDK_MODEL_HttpUtils", "header file package_name is empty");
                }
            } else {
                SmartLog.e("MLSDK_MODEL_HttpUtils", "Http request Authorization is empty");
            }
        } else {
            SmartLog.e("MLSDK_MODEL_HttpUtils", "Http request app_id is empty");
        }
        if (headersInvalid) {
            SmartLog.e(TAG, "queryModelInfo headers is invalid!");
            throw new MLException("Create Http request header failed", 3);
        }
        ModelResponse response = null;
        // Looked up once per call; the strategy supplies both the URL path and the request body.
        ModelDownloadStrategy downloadStrategy = strategySource.getStrategy(remoteModel);
        for (String remoteServeUrl : urlList) {
            String queryUrl = remoteServeUrl + downloadStrategy.getRequestUrl();
            // Collapse repeated slashes in the part after the scheme.
            int startIndex = queryUrl.indexOf("//");
            String httpHead = queryUrl.substring(0, startIndex);
            queryUrl = queryUrl.substring(startIndex + 2);
            queryUrl = queryUrl.replaceAll("/+", "/");
            queryUrl = httpHead + "//" + queryUrl;
            SmartLog.d(TAG, "query address is " + queryUrl);
            String requestBody = downloadStrategy.getRequestBody(remoteModel);
            SmartLog.d(TAG, "post param is " + requestBody);
            $_NYouzqZ6qX_2 httpResponse = null;
            try {
                httpResponse = HttpCallExecutor.postJson(OkHttpClientCreator.createClient(contextRef.get()),
                        queryUrl,
                        headers,
                        requestBody);
            } catch (IOException e) {
                SmartLog.e(TAG, DownloadLogUtil.newBuilder("post failed: ")
                        .append(e.getMessage())
                        .toString());
                throw new MLException("queryModelInfo post failed", 3);
            }
            // Only 200 and 401 stop the loop; any other code moves on to the next URL, and
            // response stays null if none is left.
            int statusCode = httpResponse.A34AWr;
            SmartLog.i(TAG, "queryModelInfo response code: " + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                response = new ModelResponse(httpResponse);
                break;
            } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // After a 401 the reply goes to the strategy and no further URL is tried; if
                // handleRequestFail returns normally, null is returned.
                downloadStrategy.handleRequestFail(new ModelResponse(httpResponse));
                break;
            }
        }
        return response;
    }

    /**
     * Hands a reply the caller already judged as failed to the same strategy queryModelInfo uses.
     */
    public void onRequestFailed(MLRemoteModel remoteModel, ModelResponse modelResponse) throws MLException {
        ModelDownloadStrategy downloadStrategy = strategySource.getStrategy(remoteModel);
        downloadStrategy.handleRequestFail(modelResponse);
    }

    /**
     * Compares task keys with the model name ignoring case and takes the first match; no matching
     * task gives false.
     */
    public boolean isModelDownloading(MLRemoteModel remoteModel) {
        String modelName = remoteModel.getModelName();
        OkHttpDownloader downloader = null;
        Set<Map.Entry<String, OkHttpDownloader>> entrySet = downloadTasks.entrySet();
        for (Map.Entry<String, OkHttpDownloader>entry : entrySet) {
            String downloadKey = entry.getKey();
            if (downloadKey != null && downloadKey.equalsIgnoreCase(modelName)) {
                downloader = entry.getValue();
                break;
            }
        }
        if (downloader != null) {
            return downloader.isDownloading();
        }
        return false;
    }

    public void startDownload(MLRemoteModel remoteModel, FileDownloadListener fileDownloadListener,
                              ModelResponse modelResponse) throws MLException {
        ModelDownloadStrategy modelDownloadStrategy = strategySource.getStrategy(remoteModel);
        // A null or empty URL means the model is absent and throws code 7 before any folder or
        // task is made.
        String downloadUrl = modelDownloadStrategy.getDownloadUrl(modelResponse);
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            SmartLog.e(TAG, "The model does not exist");
            throw new MLException("The model does not exist", 7);
        }
        SmartLog.d(TAG, "downloadModel downloadUrl: " + downloadUrl);
        Context context = contextRef.get();
        String tempFolder = null;
        // A collected context or a failed mkdir both leave tempFolder null and end in MLException
        // code 2; mkdir makes only the last folder level.
        if (context == null) {
            SmartLog.i(TAG, "getDownloadTempFolder context is invalid");
        } else {
            String folderPath = context.getCacheDir() + File.separator + "temp";
            SmartLog.d(TAG, "downloadModel tempFolder: " + folderPath);
            File folder = new File(folderPath);
            if (!folder.exists() && !folder.mkdir()) {
                SmartLog.e(TAG, "mkdir temp folder failed");
            } else {
                tempFolder = folderPath;
            }
        }
        if (tempFolder == null) {
            throw new MLException("downloadModel failed because mkdir temp folder failed",
                    2);
        }
        // With a cache dir "/c" and a strategy file name "m.bin", this gives "/c/temp/m.bin".
        String tempFile = tempFolder +
                File.separator + modelDownloadStrategy.getModelFileName(modelResponse);
        SmartLog.d(TAG, "downloadModel tempFile: " + tempFile);
        File file = new File(tempFile);
        OkHttpDownloader task = new OkHttpDownloader(remoteModel.getModelName(),
                downloadUrl,
                file,
                new DownloadTaskCallback(downloadTasks, fileDownloadListener));
        // Stored before download starts, so isModelDownloading can see the task at once; any task
        // already stored under this name is replaced.
        downloadTasks.put(remoteModel.getModelName(), task);
        task.download(OkHttpClientCreator.createClient(contextRef.get()), 2);
    }

    /**
     * Asks this model's strategy to derive a field value from the response.
     */
    public String getHaFieldValue(MLRemoteModel remoteModel, ModelResponse response) {
        ModelDownloadStrategy downloadStrategy = strategySource.getStrategy(remoteModel);
        return downloadStrategy.getHaField(response);
    }
}
