/*
 * Holds the translation module's global configuration in static fields and runs its startup. A
 * caller gets a Builde from Builder(context), which sets up toasts and stores the application
 * context, then calls setters that write straight into the static fields, then build(), whose
 * constructor runs initialize. Startup prepares the database and may queue a language-list reload,
 * queues the tips loader, and then either queues a domain check or syncs server time at once. The
 * listener and callback getters substitute fallback implementations when none was set, so callers
 * always receive a non-null object.
 */
package com.hd.trans.ui.base;

import app.file.model.FileInfo;

import app.network.callback.AliTokenManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.idst.util.NlsClient;
import com.google.gson.reflect.TypeToken;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.LanguageTips;
import com.hd.trans.framework.tools.ThreadPoolWrapper;
import com.hd.trans.homefun.HomeFun;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.bean.UserInfoBean;
import com.hd.trans.track.TrackerListener;
import com.hd.trans.ui.component.RecordFileCallback;
import com.hd.trans.utils.DomainManager;
import com.hd.trans.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.init.loader.DomainCheckTask;
import app.init.loader.LanguageListLoader;
import app.init.loader.LanguageTipsLoader;

/**
 * Transl翻译工具入口
 */
public class TransInit {
    /**
     * Shared speech client, created lazily by resetNlsClient and cleared by releaseNlsClient.
     */
    public static NlsClient nlsClient;
    /**
     * Only read here, through getLanguageTipsMap, which returns it as is; null until something
     * assigns it.
     */
    public static HashMap<String, LanguageTips> languageTipsMap;
    public static String androidId;
    public static Context appContext;
    public static String channel;
    /**
     * Default theme colour, replaced only by a value that passes the check in setThemeColor.
     */
    public static int primaryColor = Color.parseColor("#0084ff");
    public static String productInfo = "B17499CBF6C5CC233108BA96CB1ED23931C5FA0D467C4ECEFE8A32123E747388";
    public static TrackerListener trackerListener;
    public static HomeFun homeFunListener;
    public static RecordFileCallback recordFileCallback;
    public static int productId;
    public static boolean debug = false;
    /**
     * Zero by default; getAppIconResourceId substitutes the launcher icon only for negative
     * values.
     */
    public static int appIconResourceId;
    public static boolean openDomainSwitch;//是否开启域名切换
    public static boolean openOfflineTrans;//是否启用离线
    public static boolean openHuaweiService;//是否启用华为服务
    /**
     * Translate codes that DisableLanguageFilter treats as disabled; starts empty and is refilled
     * in place by setDisableLanguages.
     */
    public static List<String> disableLanguages = new ArrayList<>();
    /**
     * Compared with the app version saved in preferences; any difference makes initDB reload the
     * language list.
     */
    public static int appVersion = 0;

    private TransInit() {}

    /**
     * Toasts are initialised with the given context before the builder stores the application
     * context.
     */
    public static Builde Builder(Context context) {
        ToastUtils.init(context);
        return new Builde(context);
    }


    /**
     * Runs the whole startup on the calling thread apart from the tasks it queues, so every
     * builder setter must be called before build().
     */
    public TransInit(Builde builde) {
        initialize(builde);
    }

    /**
     * The database and stored versions are checked before the tips loader is queued; when domain
     * switching is on, server time is not synced here but in updateDomainUrls.
     */
    private void initialize(Builde builde) {
        initDB();
        if (openHuaweiService) {
            setApiKey();
        }
        getLanguageTips();
        if (openDomainSwitch) {
            testUrl();
        } else {
            startTaskService();
        }
    }

    private void setApiKey() {
    }

    public static String getAndroidId() {
        return androidId;
    }

    public static void setAndroidId(String androidId) {
        TransInit.androidId = androidId;
    }

    // nlsClient对象全局只有一份，为空时才创建
    public static void resetNlsClient() {
        // Double-checked creation: the outer test skips locking once a client exists, and the
        // inner test stops two threads that both saw null from creating two clients.
        if (nlsClient == null) {
            synchronized (NlsClient.class) {
                if (nlsClient == null) {
                    nlsClient = new NlsClient();
                }
            }
        }
    }

    /**
     * Creates the client on first use, and again after releaseNlsClient has cleared it.
     */
    public static NlsClient getNlsClient() {
        resetNlsClient();
        return nlsClient;
    }

    // 释放 nlsClient
    public static void releaseNlsClient() {
        // Clearing the field after release lets the next getNlsClient call build a fresh client.
        if (nlsClient != null) {
            nlsClient.release();
            nlsClient = null;
        }
    }

    private void getLanguageTips() {
        // Loading runs on the thread pool, so build() does not wait for the tips to load.
        ThreadPoolWrapper.getInstance().excuseThread(new LanguageTipsLoader(this));
    }

    public static HashMap<String, LanguageTips> getLanguageTipsMap() {
        return languageTipsMap;
    }

    public static boolean isDebug() {
        return debug;
    }

    private void initDB() {
        // The database must be initialised with the application context before the language reads
        // below.
        DataBaseMgr.init(getTransApplicationContext());
        int daoVersion = PreferenceMgr.getInstance().getDaoVersion();
        int languageVersion = PreferenceMgr.getInstance().getLanguageVersion();
        int preAppVersion = PreferenceMgr.getInstance().getAppVersion();
        List<HuDunLanguage> oldLanguages = DataBaseMgr.getInstance().getAllLanguages(true);
        // A reload happens on any of: an empty language table, a stored dao version other than 8,
        // a language version other than 11, or a stored app version unlike appVersion. Example:
        // stored app version 3 with setAppVersion(4) reloads even when the table is intact.
        if (oldLanguages.isEmpty() || daoVersion != 8 || languageVersion != 11 || preAppVersion != appVersion) {
            // Versions are saved before the background loader finishes, so if loading fails a
            // later start reloads again only when the table is empty or a version changes.
            PreferenceMgr.getInstance().saveDaoVersion(8);
            PreferenceMgr.getInstance().setLanguageVersion(11);
            PreferenceMgr.getInstance().setAppVersion(appVersion);
            // The current languages are handed to the loader, which runs off the calling thread.
            ThreadPoolWrapper.getInstance().excuseThread(new LanguageListLoader(this, oldLanguages));
            // Each reload also resets the text, file and voice translation pairs to English into
            // Simplified Chinese.
            PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage("英语");
            PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage("中文（简体）");
            PreferenceMgr.getInstance().getTranslatePreference().saveFileFromLanguage("英语");
            PreferenceMgr.getInstance().getTranslatePreference().saveFileToLanguage("中文（简体）");
            PreferenceMgr.getInstance().getTranslatePreference().saveVoiceFromLanguage("英语");
            PreferenceMgr.getInstance().getTranslatePreference().saveVoiceToLanguage("中文（简体）");
        }
    }

    public static Context getTransApplicationContext() {
        return appContext;
    }

    public static int getAppIconResourceId() {
        // Negative ids fall back to the bundled launcher icon; any other value, including the
        // default 0, is returned unchanged.
        return appIconResourceId < 0 ? R.mipmap.ic_launcher : appIconResourceId;
    }

    public static void setTransApplicationContext(Context context) {
        appContext = context;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getProductId() {
        return productId;
    }

    public static String getProductInfo() {
        return productInfo;
    }

    public static TrackerListener getTrackerListener() {
        // When none is set, a new logging listener is built on every call and the field stays
        // null.
        if (trackerListener == null) {
            return new TrackerListener() {
                @Override
                public void view(String title) {
                    Log.e("TrackerListener", "视图事件: " + title);
                }

                @Override
                public void click(String title, String controlName) {
                    Log.e("TrackerListener", "点击事件: title=" + title + ", name=" + controlName);
                }

                @Override
                public void click(String title, String tableName, String controlName) {
                    Log.e("TrackerListener", "点击事件: title=" + title + ", tableName=" + tableName + ", name=" + controlName);

                }

                @Override
                public void count(String title, String controlName) {
                    Log.e("TrackerListener", "统计事件: title=" + title + ", name=" + controlName);

                }
            };
        }
        return trackerListener;
    }

    public static HomeFun getHomeFunListener() {
        // Fallback built on every call: both navigation methods start the app's own launch intent
        // with FLAG_ACTIVITY_CLEAR_TOP, funType does nothing, and isVip reports true.
        if (homeFunListener == null) {
            return new HomeFun() {

                @Override
                public void clickType(Context context, FunType funType) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

                @Override
                public void funType(Context context, FunType funType) {
                }

                @Override
                public boolean isVip() {
                    return true;
                }

                @Override
                public void startActivity(Activity activity, FileInfo fileInfo, FunType funType) {
                    PackageManager packageManager = activity.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            };
        }
        return homeFunListener;
    }

    public static RecordFileCallback getRecordFileCallback() {
        if (recordFileCallback == null) {
            // Fallback whose four methods do nothing, so recording calls are dropped.
            return new RecordFileCallback() {
                @Override
                public void writeByteToFile(byte[] bytes) {

                }

                @Override
                public void createRecordFile(String path) {

                }

                @Override
                public void saveRecord(String path, String sourceVourse, String translateTime, String recordTime, String text) {

                }

                @Override
                public void savePcmToWav(String path) {

                }
            };
        }
        return recordFileCallback;
    }

    public static String getAppPackgeName() {
        // Requires the application context to have been stored; before that
        // getTransApplicationContext returns null and this call throws.
        return getTransApplicationContext().getPackageName();
    }

    public static String getChannel() {
        return channel;
    }

    public static Boolean noneInvalid() {
        // True once an application context has been stored, as the Builde constructor does.
        if (appContext == null) {
            return false;
        }
        return true;
    }

    public static boolean isOpenDomainSwitch() {
        return openDomainSwitch;
    }

    public static boolean isOpenOfflineTrans() {
        return openOfflineTrans;
    }

    private void startTaskService() {
        // Also reached from updateDomainUrls, so both branches of initialize end in this sync.
        AliTokenManager.getInstance().syncServerTime();
    }

    /**
     * 更新服务器
     */
    private void testUrl() {
        // The domain check runs on the thread pool and receives this instance.
        ThreadPoolWrapper.getInstance().excuseThread(new DomainCheckTask(this));
    }

    public static void updateUserInfo(UserInfoBean userInfo) {
        PreferenceMgr.getInstance().setUserInfo(userInfo);
    }

    /**
     * 更新域名地址
     */
    public void updateDomainUrls() {
        // Each base URL is the first element of the pair returned for its domain plus a trailing
        // slash; the second element is ignored.
        Pair<String, ?> domainUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.app_xunjiepdf_com);
        UrlConstant.BASE_URL_PRODUCTION = domainUrl.first + "/";
        Log.i("DomainManager", "旧翻译接口地址：" + UrlConstant.BASE_URL_PRODUCTION);

        domainUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.xiaomaai_nnxieli_com);
        UrlConstant.BASE_TRANSLATION_API_URL = domainUrl.first + "/";
        Log.i("DomainManager", "新翻译接口地址：" + UrlConstant.BASE_TRANSLATION_API_URL);

        domainUrl = DomainManager.INSTANCE.getDomainUrl(DomainManager.Domain.api_xunjietupian_com);
        UrlConstant.V4_API_URL_RELEASE = domainUrl.first + "/";
        Log.i("DomainManager", "V4_API_URL：" + UrlConstant.V4_API_URL_RELEASE);
        // Time sync runs only after all three base URLs have been rewritten.
        startTaskService();
    }

    /** The type of the language list in languages.json. */
    public static class LanguageListTypeToken extends TypeToken<List<HuDunLanguage>> {
        /**
         * The argument is unused; subclassing TypeToken keeps List<HuDunLanguage> available at
         * runtime for Gson.
         */
        public LanguageListTypeToken(TransInit init) {}
    }

    /** The type of the tips list in languages_tips.json. */
    public static class LanguageTipsTypeToken extends TypeToken<List<LanguageTips>> {
        /**
         * The argument is unused; subclassing TypeToken keeps List<LanguageTips> available at
         * runtime for Gson.
         */
        public LanguageTipsTypeToken(TransInit init) {}
    }

    /**
     * Every setter writes a TransInit static field directly and returns this, so settings take
     * effect at once, even if build() is never called.
     */
    public static class Builde {

        public Builde(Context context) {
            // The application context is stored instead of the passed one, so the static field
            // does not hold an activity.
            setTransApplicationContext(context.getApplicationContext());
        }

        public TransInit build() {
            // Each call runs the full startup again.
            return new TransInit(this);
        }

        /**
         * 设置应用APP专属主题色
         *
         * @param color 以#开头的6位或8位十六进制色值
         */
        public Builde setThemeColor(String color) {
            // Null, empty or malformed values leave the colour unchanged. Example: " #12ab34 "
            // passes after trimming, while "#fff" does not, since only 6 or 8 hex digits match.
            if (!TextUtils.isEmpty(color)) {
                if (color.trim().matches("^#([a-fA-F\\d]{6}|[a-fA-F\\d]{8})$")) {
                    primaryColor = Color.parseColor(color.trim());
                }
            }
            return this;
        }

        /**
         * 设置从哪个平台跳转过来
         */
        public Builde setChannel(String channel) {
            TransInit.channel = channel;
            return this;
        }

        public Builde setTrackerListener(TrackerListener trackerListener) {
            TransInit.trackerListener = trackerListener;
            return this;
        }

        public Builde setProductInfo(String productInfo) {
            TransInit.productInfo = productInfo;
            return this;
        }

        public Builde setHomeFunListener(HomeFun homeFunListener) {
            TransInit.homeFunListener = homeFunListener;
            return this;
        }

        public Builde setRecordFileCallback(RecordFileCallback recordFileCallback) {
            TransInit.recordFileCallback = recordFileCallback;
            return this;
        }

        public Builde setProductId(int productId) {
            TransInit.productId = productId;
            return this;
        }

        public Builde setDebug(boolean debug) {
            TransInit.debug = debug;
            return this;
        }

        public Builde setAppIconResourceId(int appIconResourceId) {
            // -1 is ignored as meaning not set; any other value, including other negatives, is
            // stored.
            if (appIconResourceId != -1) {
                TransInit.appIconResourceId = appIconResourceId;
            }
            return this;
        }

        public Builde setAndroidId(String androidId) {
            TransInit.setAndroidId(androidId);
            return this;
        }

        /**
         * Read in initialize to choose between the domain check and immediate time sync, so it
         * must be set before build().
         */
        public Builde setIsOpenDomainSwitch(boolean openDomainSwitch) {
            TransInit.openDomainSwitch = openDomainSwitch;
            return this;
        }

        public Builde setIsOpenHuaweiService(boolean openHuaweiService) {
            // Read once in initialize, during startup.
            TransInit.openHuaweiService = openHuaweiService;
            return this;
        }

        public Builde setIsOpenOfflineTrans(boolean openOfflineTrans) {
            TransInit.openOfflineTrans = openOfflineTrans;
            return this;
        }

        public Builde setDisableLanguages(List<String> disableLanguages) {
            // The shared list is cleared and refilled, not replaced; duplicates are kept, and a
            // null argument makes addAll throw after the old entries are already gone.
            TransInit.disableLanguages.clear();
            TransInit.disableLanguages.addAll(disableLanguages);
            return this;
        }

        public Builde setAppVersion(int appVersion) {
            // Must be set before build(), because initDB compares it with the stored version.
            TransInit.appVersion = appVersion;
            return this;
        }
    }
}
