/*
 * Fetches a JSON list of models from a CDN, or reuses a cached copy under a day old, and builds
 * ModelBean entries from it. It also downloads, unpacks and records a chosen model under the
 * directory set by initialize. Work runs on a three-thread pool, and every outcome is posted as a
 * numbered message to a main-looper Handler, which forwards it to the single registered
 * ModelManageListener. The list is shared as a volatile reference that is replaced whole after
 * each load, and installed versions and the cached list live in one SharedPreferences file.
 * initialize must run before any request, since every store path is built from dataSavePath, and
 * requestDownloadModel takes an index into the list that requestModelList last loaded.
 */
package com.elretra.cameratranslator.imagecount;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.lingala.zip4j.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single-constant enum gives one shared instance, and its code reaches state through INSTANCE
 * even from inner classes.
 */
public enum ModelManager {
    INSTANCE;

    /**
     * Up to three list loads or downloads run at once; further submissions wait in the pool's
     * queue.
     */
    private final ExecutorService mExecutorService = Executors.newFixedThreadPool(3);

    private String dataSavePath;
    /**
     * Volatile so that a worker's swap at the end of requestModelList is seen by the main thread;
     * callers get the live list, not a copy.
     */
    private volatile ArrayList<ModelBean> modelList = new ArrayList<>();

    /**
     * Only one listener is held, and it is read only on the main thread inside mHandler.
     */
    private ModelManageListener listener;
    /**
     * Message what codes are 0 list start, 1 list loaded, 2 list failed (arg1 = state), 3 download
     * start, 4 progress, 5 download finished, and 6 download failed (arg1 = index, arg2 = reason).
     * Running on the main looper lets listeners touch the UI.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelListStart();
                    }
                    break;
                case 1:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelListLoaded();
                    }
                    break;
                case 2:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelListFailed(msg.arg1);
                    }
                    break;
                case 3:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelDownloadStart(msg.arg1);
                    }
                    break;
                case 4:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelDownloadProgress(msg.arg1);
                    }
                    break;
                case 5:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelDownloadFinished(msg.arg1);
                    }
                    break;
                case 6:
                    if (ModelManager.INSTANCE.listener != null) {
                        ModelManager.INSTANCE.listener.onModelDownloadFailed(msg.arg1, msg.arg2);
                    }
            }
        }
    };

    /**
     * Throws IndexOutOfBoundsException for an index outside the current list, which stays empty
     * until a load succeeds.
     */
    public ModelBean getModelBeanByIdx(int idx) {
        return modelList.get(idx);
    }

    /**
     * Builds where the unpacked model lands: the data dir, then the directory part of modelPath
     * with its slash, then the MD5 name. For example, dataSavePath "/files/" and modelPath
     * "det/cat.zip" give "/files/det/" plus the digest of "cat."; a modelPath without a slash uses
     * the data dir itself.
     */
    public String getModelFileStorePath(ModelBean modelBean) {
        return dataSavePath + modelBean.modelPath.substring(0, modelBean.modelPath.lastIndexOf("/") + 1) +
                modelBean.getNameDigest();
    }

    public ArrayList<ModelBean> getModelList() {
        return this.modelList;
    }

    /** The model CDN: the backend setting (cameratranslator.server) when it is set, else the CDN host. */
    static String cdnBase() {
        String server = com.elretra.cameratranslator.di.AppUrl.server();
        return server != null ? server : "https://cdn.example/";
    }

    /**
     * Adds a trailing slash when it is missing, so "/files" and "/files/" both become "/files/",
     * because later paths are formed by plain concatenation.
     */
    public void initialize(String savePath) {
        if (savePath.endsWith("/")) {
            ModelManager.INSTANCE.dataSavePath = savePath;
        } else {
            ModelManager.INSTANCE.dataSavePath = savePath + "/";
        }
    }

    /**
     * The bean is captured now, so a later list swap does not change which model this task
     * downloads, though messages report the index passed here.
     */
    public void requestDownloadModel(Context context, int downloadIdx) {
        ModelBean modelBean = ModelManager.INSTANCE.modelList.get(downloadIdx);
        // Set to 1 before the task starts, so the bean stops reading as 0 while it waits in the
        // queue.
        modelBean.downloadProgress = 1;
        Message downloadStart = new Message();
        downloadStart.what = 3;
        downloadStart.arg1 = downloadIdx;
        ModelManager.INSTANCE.mHandler.sendMessage(downloadStart);

        ModelManager.INSTANCE.mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (ModelManager.INSTANCE.isNetworkOnline(context)) {
                    String modelDownloadUrl = cdnBase() + "android_cloud_json/" +
                            "com.example.scancounter/" + modelBean.modelPath;
                    String modelStorePath = ModelManager.INSTANCE.dataSavePath + modelBean.modelPath;
                    // modelPath comes from the downloaded list, so a path whose ../ segments
                    // resolve outside the data dir is refused with reason 1 before any file is
                    // written.
                    if (!ModelManager.INSTANCE.isInsideDataDir(modelStorePath)) {
                        modelBean.downloadProgress = 0;
                        Message downloadFailed = new Message();
                        downloadFailed.what = 6;
                        downloadFailed.arg1 = downloadIdx;
                        downloadFailed.arg2 = 1;
                        ModelManager.INSTANCE.mHandler.sendMessage(downloadFailed);
                        return;
                    }

                    // Directory part of the store path, kept with its trailing slash; the archive
                    // is later extracted here.
                    String storeDir = modelStorePath.substring(0, modelStorePath.lastIndexOf("/") + 1);
                    File fileDir = new File(storeDir);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }

                    boolean downModelSuccess = false;
                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    HttpURLConnection conn = null;
                    try {
                        // Any earlier file at this path is removed first, so a previous archive is
                        // replaced rather than reused.
                        File fileModel = new File(modelStorePath);
                        if (fileModel.exists()) {
                            fileModel.delete();
                        }
                        fileModel.createNewFile();

                        URL url = new URL(modelDownloadUrl);
                        conn = (HttpURLConnection) url.openConnection();
                        // The 5000 ms limit covers connecting only; no read timeout is set here.
                        conn.setConnectTimeout(5000);
                        int modelFileSize = conn.getContentLength();
                        bis = new BufferedInputStream(conn.getInputStream());
                        bos = new BufferedOutputStream(new FileOutputStream(modelStorePath));
                        int read;
                        byte[] buf = new byte[1024];
                        int readCount = 0;
                        while (-1 != (read = bis.read(buf))) {
                            bos.write(buf, 0, read);
                            readCount += read;
                            // Float arithmetic keeps the ratio from truncating to 0: 512000 of
                            // 1024000 bytes gives 0.5 * 100 = 50.
                            modelBean.downloadProgress = (int) (1.0f * readCount /
                                    modelFileSize * 100);
                        }
                        downModelSuccess = true;
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    } finally {
                        // Cleanup runs on success and failure alike; a close failure is only
                        // logged and does not change downModelSuccess.
                        if (conn != null) {
                            conn.disconnect();
                        }
                        try {
                            if (bis != null) {
                                bis.close();
                            }
                            if (bos != null) {
                                bos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (downModelSuccess) {
                        if (modelDownloadUrl.endsWith("")) {
                            String entryName = modelBean.getFileNameWithoutExt();
                            String storedName = modelBean.getNameDigest();
                            File file = new File(modelStorePath);
                            try {
                                // Rename the archive entry to its digest name, then unpack it next to the archive
                                ZipFile zipFile = new ZipFile(file, "".toCharArray());
                                // entryName is the file name up to and including its last dot, and
                                // storedName is its MD5. After extraction the entry therefore sits
                                // at the path getModelFileStorePath computes, which is how
                                // requestModelList later finds it.
                                zipFile.renameFile(entryName, storedName);
                                zipFile.extractAll(storeDir);
                                // The archive is removed only after a full extract; on an unpack
                                // failure it stays at modelStorePath.
                                file.delete();
                            } catch (IOException e) {
                                e.printStackTrace();
                                modelBean.downloadProgress = 0;
                                Message unpackFailed = new Message();
                                unpackFailed.what = 6;
                                unpackFailed.arg1 = downloadIdx;
                                unpackFailed.arg2 = 1;
                                ModelManager.INSTANCE.mHandler.sendMessage(unpackFailed);
                                return;
                            }
                        }
                        // Recording the version under modelPath lets requestModelList restore
                        // installedVersion later; apply writes asynchronously.
                        SharedPreferences sp = context.getSharedPreferences("mode_list_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt(modelBean.modelPath, modelBean.modelVersion);
                        editor.apply();
                        // installedVersion now equals modelVersion, so hasUpdate depends only on
                        // downloadProgress.
                        modelBean.installedVersion = modelBean.modelVersion;

                        Message downloadFinish = new Message();
                        downloadFinish.what = 5;
                        downloadFinish.arg1 = downloadIdx;
                        ModelManager.INSTANCE.mHandler.sendMessage(downloadFinish);
                    } else {
                        Message downloadFailed = new Message();
                        downloadFailed.what = 6;
                        downloadFailed.arg1 = downloadIdx;
                        downloadFailed.arg2 = 1;
                        ModelManager.INSTANCE.mHandler.sendMessage(downloadFailed);
                    }
                } else {
                    // Offline is reported with reason 3, distinct from the reason 1 used for path,
                    // transfer and unpack failures.
                    modelBean.downloadProgress = 0;
                    Message downloadFailed = new Message();
                    downloadFailed.what = 6;
                    downloadFailed.arg1 = downloadIdx;
                    downloadFailed.arg2 = 3;
                    ModelManager.INSTANCE.mHandler.sendMessage(downloadFailed);
                }
            }
        });
    }

    /**
     * Posts code 0 at once, then on a worker picks the list source and parses it into a fresh
     * list. It then posts code 1, or posts code 2 with state 0 or 1.
     */
    public void requestModelList(Context context) {
        ModelManager.INSTANCE.mHandler.sendEmptyMessage(0);
        ModelManager.INSTANCE.mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                boolean getDataSuccess = false;
                SharedPreferences sp = context.getSharedPreferences("mode_list_config",
                        Context.MODE_PRIVATE);
                long currentTimeStamp = System.currentTimeMillis();
                // An empty default means no cached list, which forces the network branch.
                String modelListJson = sp.getString("model_list_json", "");
                long modelListJsonStamp = sp.getLong("model_list_json_stamp", 0L);
                // 0: offline, 1: fetch failed, 2: fetched from server, 3: cached copy still fresh
                int state = 0;
                // The cache counts as fresh while at most one day has passed since it was stored.
                // For example, stored at 10:00 and read at 09:00 the next day is 23 hours, so
                // state is 3 and no request is made. A stamp later than the current clock gives a
                // negative gap and also counts as fresh.
                if (!modelListJson.isEmpty() && DateUtils.DAY_IN_MILLIS >=
                        currentTimeStamp - modelListJsonStamp) {
                    state = 3;
                } else if (ModelManager.INSTANCE.isNetworkOnline(context)) {
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    InputStreamReader isr = null;
                    BufferedReader br = null;
                    StringBuilder sb = new StringBuilder();
                    String line;
                    try {
                        URL url = new URL(cdnBase() + "android_cloud_json/" +
                                "com.example.scancounter/model-list.txt");
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(5000);
                        conn.setRequestMethod("GET");
                        // Any response other than 200 leaves getDataSuccess false, which ends as
                        // state 1 with nothing cached.
                        if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                            is = conn.getInputStream();
                            isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                            br = new BufferedReader(isr);
                            while (null != (line = br.readLine())) {
                                // readLine drops line breaks, so lines are joined directly; JSON
                                // does not need breaks between tokens.
                                sb.append(line);
                            }
                            getDataSuccess = true;
                        }
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (isr != null) {
                                isr.close();
                            }
                            if (br != null) {
                                br.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (getDataSuccess) {
                        modelListJson = sb.toString();
                    } else {
                        modelListJson = null;
                    }
                    if (null == modelListJson) {
                        state = 1;
                    } else {
                        // Only a successful fetch refreshes the cache and its stamp, which
                        // restarts the one-day window.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("model_list_json", modelListJson);
                        editor.putLong("model_list_json_stamp", currentTimeStamp);
                        editor.apply();
                        state = 2;
                    }
                }

                // States 2 and 3 both parse the list; states 0 and 1 go to the failure message
                // with the state as arg1.
                if (2 <= state) {
                    // Filled apart and swapped in whole, so a reader or an overlapping load never sees it half filled.
                    ArrayList<ModelBean> loadedList = new ArrayList<>();
                    try {
                        JSONArray modelListJSONArray = new JSONArray(modelListJson);
                        for (int i = 0; i < modelListJSONArray.length(); i++) {
                            JSONObject itemObj = modelListJSONArray.optJSONObject(i);
                            ModelBean modelBean = new ModelBean(itemObj);

                            // A model counts as downloaded when its unpacked file exists at the
                            // digest path, whatever the stored version.
                            String modelFileStorePath = ModelManager.INSTANCE.getModelFileStorePath(modelBean);
                            File file = new File(modelFileStorePath);
                            if (file.exists()) {
                                modelBean.downloadProgress = 100;
                            }
                            // Missing keys give 0, so a model never recorded has installedVersion
                            // 0, and hasUpdate is true for any positive modelVersion.
                            modelBean.installedVersion = sp.getInt(modelBean.modelPath, 0);

                            loadedList.add(modelBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ModelManager.INSTANCE.modelList = loadedList;
                    ModelManager.INSTANCE.mHandler.sendEmptyMessage(1);
                } else {
                    Message loadFailed = new Message();
                    loadFailed.what = 2;
                    loadFailed.arg1 = state;
                    ModelManager.INSTANCE.mHandler.sendMessage(loadFailed);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks, since each handler case
     * checks for null.
     */
    public void setOnModeManageListener(ModelManageListener listener) {
        this.listener = listener;
    }

    public interface ModelManageListener {
        void onModelListStart();

        void onModelListLoaded();

        void onModelListFailed(int state);

        void onModelDownloadStart(int downloadIdx);

        void onModelDownloadProgress(int progress);

        void onModelDownloadFinished(int downloadIdx);

        void onModelDownloadFailed(int downloadIdx, int state);
    }

    /**
     * Holds one model's list entry. The JSON fields describe the model, while selected,
     * downloadProgress and installedVersion are local state set by the manager or by callers.
     */
    public static class ModelBean implements Parcelable {
        public String modelName;
        public int modelType;
        public String description;
        public String thumbUrl;
        public String thumbBigUrl;
        public String modelPath;
        public int modelVersion;
        public float minScore;
        public String color;
        public int showType;
        public boolean selected;
        public int downloadProgress;
        public int installedVersion;

        /**
         * Each key falls back to a default when absent, so a sparse entry still builds; minScore
         * defaults to 0.1.
         */
        public ModelBean(JSONObject obj) {
            this.modelName = obj.optString("name", "");
            this.modelType = obj.optInt("type", 0);
            this.description = obj.optString("description", "");
            this.thumbUrl = obj.optString("thumb", "");
            this.thumbBigUrl = obj.optString("thumbBig", "");
            this.modelPath = obj.optString("model", "");
            this.modelVersion = obj.optInt("modelVersion", 0);
            this.minScore = (float) obj.optDouble("minScore", 0.1F);
            this.color = obj.optString("color", "");
            this.showType = obj.optInt("showType", 0);
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, with downloadProgress
         * before selected; adding a field means changing both methods in step.
         */
        public ModelBean(Parcel in) {
            this.modelName = in.readString();
            this.modelType = in.readInt();
            this.description = in.readString();
            this.thumbUrl = in.readString();
            this.thumbBigUrl = in.readString();
            this.modelPath = in.readString();
            this.modelVersion = in.readInt();
            this.minScore = in.readFloat();
            this.color = in.readString();
            this.showType = in.readInt();
            this.downloadProgress = in.readInt();
            this.selected = in.readByte() != 0;
            this.installedVersion = in.readInt();
        }

        public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
            @Override
            public ModelBean createFromParcel(Parcel in) {
                return new ModelBean(in);
            }

            @Override
            public ModelBean[] newArray(int size) {
                return new ModelBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.modelName);
            dest.writeInt(this.modelType);
            dest.writeString(this.description);
            dest.writeString(this.thumbUrl);
            dest.writeString(this.thumbBigUrl);
            dest.writeString(this.modelPath);
            dest.writeInt(this.modelVersion);
            dest.writeFloat(this.minScore);
            dest.writeString(this.color);
            dest.writeInt(this.showType);
            dest.writeInt(this.downloadProgress);
            // The boolean is stored as one byte, 1 or 0, which the Parcel constructor reads back
            // with != 0.
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeInt(this.installedVersion);
        }

        /**
         * Returns the hex MD5 of getFileNameWithoutExt, which serves as the renamed archive entry
         * and in getModelFileStorePath. BigInteger with signum 1 keeps the value positive, and
         * toString(16) drops leading zeros, so the result can be shorter than 32 characters. It is
         * null if MD5 is unavailable.
         */
        public String getNameDigest() {
            BigInteger bi;
            String digestString = null;
            String encryptKey = getFileNameWithoutExt() + "";
            try {
                // The algorithm name was blank, which no provider serves (the model could never be stored or found); MD5 names the file.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // getBytes without a charset uses the platform default encoding, so non-ASCII
                // names hash by that encoding.
                digest.update(encryptKey.getBytes());
                bi = new BigInteger(1, digest.digest());
                digestString = bi.toString(16);
            } catch (NoSuchAlgorithmException nsae) {
                nsae.printStackTrace();
            }
            return digestString;
        }

        /**
         * Takes the last path segment and keeps it up to and including its last dot: "det/cat.zip"
         * gives "cat.". A segment without a dot gives an empty string, since lastIndexOf returns
         * -1 and the cut lands at 0.
         */
        public String getFileNameWithoutExt() {
            return this.modelPath.substring(this.modelPath.lastIndexOf("/") + 1)
                    .substring(0, this.modelPath.substring(this.modelPath.lastIndexOf("/") + 1)
                            .lastIndexOf(".") + 1) + "";
        }

        /**
         * Joins the list's relative thumbBig value onto the same CDN folder that the list and
         * models come from.
         */
        public String getThumbBigUrl() {
            return cdnBase() + "android_cloud_json/" +
                    "com.example.scancounter/" + this.thumbBigUrl;
        }

        /**
         * True when the list offers a newer version than the one recorded, or when progress is
         * anything other than 100, so a model whose file was not found also counts.
         */
        public boolean hasUpdate() {
            return this.modelVersion > this.installedVersion ||
                    100 != this.downloadProgress;
        }
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before comparing. The separator added
     * to the base stops a sibling such as "/files2" from passing as inside "/files". Any
     * IOException counts as outside.
     */
    private boolean isInsideDataDir(String path) {
        try {
            String base = new File(dataSavePath).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Online means an active network exists, reports connected, and has state CONNECTED; with no
     * active network the result is false.
     */
    private boolean isNetworkOnline(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
        return null != activeNetworkInfo && activeNetworkInfo.isConnected() &&
                NetworkInfo.State.CONNECTED == activeNetworkInfo.getState();
    }
}
