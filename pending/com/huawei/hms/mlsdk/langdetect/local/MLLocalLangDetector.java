/*
 * Detects the language of a text on the device: it normalizes the text, checks it and hands it to
 * LangDetectService, then returns either one best language code or a list of languages with
 * probabilities. getInstance caches one detector per application key and setting, and on every
 * call it initializes the service and pushes the options. The async methods wrap the private
 * detection methods in a Callable given to A34AWr.sR$38Ll, while the sync methods call them
 * directly. The volatile detecting flag is raised during detection and cleared in finally, and
 * stop releases the service only while the flag is false.
 */
package com.huawei.hms.mlsdk.langdetect.local;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.language.common.langdetect.LangDetectFrameParcel;
import com.huawei.hms.ml.language.common.langdetect.LangDetectOptionsParcel;
import com.huawei.hms.ml.language.common.langdetect.LangDetectParcel;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.langdetect.MLDetectedLang;
import com.huawei.hms.mlsdk.langdetect.remote.LangDetectService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.A34AWr;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.mY$kA9L_2;
import mY$kA9L.mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA;

/**
 * 本地语种识别检测器
 */
public class MLLocalLangDetector {
    /**
     * 概率检测语种置信度
     */
    @KeepOriginal
    public static final float PROBABILITY_DETECTION_LANGUAGE_TRUSTED_THRESHOLD = 0.01f;

    /**
     * 精准识别语种置信度
     */
    @KeepOriginal
    public static final float FIRST_BEST_DETECTION_LANGUAGE_TRUSTED_THRESHOLD = 0.5f;

    /**
     * 未识别语种默认返回
     */
    @KeepOriginal
    public static final String UNDETECTION_LANGUAGE_TRUSTED_THRESHOLD = "unknown";

    /**
     * Detectors shared between callers, keyed by a holder of the application's unique key and the
     * setting; it is read and written only inside the synchronized getInstance.
     */
    private static final Map<AppSettingHolder<MLLocalLangDetectorSetting>, MLLocalLangDetector> instances =
        new HashMap<>();

    private MLLocalLangDetectorSetting setting;

    private MLApplication application;

    /**
     * The calling thread writes this flag and so does the thread that runs the Callable, so it is
     * volatile to make each write visible to stop.
     */
    private volatile boolean detecting = false;

    /**
     * 私有构造方法
     *
     * @param application 应用程序
     * @param setting 设置
     */
    private MLLocalLangDetector(MLApplication application, MLLocalLangDetectorSetting setting) {
        this.setting = setting;
        this.application = application;
        SmartLog.d("MLLocalLangDetector", yto4xR4cUoA.Oed0nLkv8A("MLLocalLangDetector init ok, appName=").append(
            this.application.getAppName()).toString());
    }

    /**
     * 供异步任务调用的最佳语种检测
     */
    public static String detectFirstBestFor(MLLocalLangDetector detector, String sourceText) throws MLException {
        // Static bridge called from the anonymous Callable in firstBestDetect, so the work runs on
        // whatever thread executes that task.
        return detector.detectFirstBest(sourceText);
    }

    /**
     * 供异步任务调用的语种概率检测
     */
    public static List<MLDetectedLang> detectProbabilitiesFor(MLLocalLangDetector detector, String sourceText)
        throws MLException {
        return detector.detectProbabilities(sourceText);
    }

    /**
     * 获取语种识别检测器实例
     */
    public static synchronized MLLocalLangDetector getInstance(MLApplication application, MLLocalLangDetectorSetting setting){
        // Pairing the key with the setting means the same application with a different setting
        // gets a separate detector instead of reusing one.
        AppSettingHolder settingHolder = AppSettingHolder.create(application.getUniqueKey(), setting);
        MLLocalLangDetector curInstance = instances.get(settingHolder);
        if (curInstance == null) {
            curInstance = new MLLocalLangDetector(application, setting);
            instances.put(settingHolder, curInstance);
        }
        // This runs even when a cached detector is returned, so the service options always follow
        // the threshold and bundle of the latest getInstance caller.
        LangDetectService.getInstance().init(application.getAppContext());
        LangDetectOptionsParcel langDetectOptionsParcel = new LangDetectOptionsParcel(setting.getTrustedThreshold(),
            application.toBundle());
        LangDetectService langDetectService = LangDetectService.getInstance();
        application.getAppContext();
        langDetectService.setOptions(langDetectOptionsParcel);
        return curInstance;
    }

    /**
     * 返回语种识别文本
     */
    @KeepOriginal
    public mY$kA9L_2<String> firstBestDetect(final String sourceText){
        // The flag is raised before the task is scheduled, so a stop call made before the task
        // runs does nothing; detectFirstBest clears the flag in its finally block.
        detecting = true;
        return A34AWr.sR$38Ll(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return detectFirstBestFor(MLLocalLangDetector.this, sourceText);
            }
        });
    }

    /**
     * 同步返回语种识别结果
     */
    @KeepOriginal
    public String syncFirstBestDetect(final String sourceText) throws MLException {
        try {
            return detectFirstBest(sourceText);
        } catch (Exception e) {
            // Any failure, including the MLExceptions from validation, is rethrown as the
            // exception ExceptionUtils.getMlException builds, matching the declared MLException.
            throw ExceptionUtils.getMlException(e);
        }
    }

    /**
     * 获取结果集
     */
    @KeepOriginal
    public mY$kA9L_2<List<MLDetectedLang>> probabilityDetect(final String sourceText){
        detecting = true;
        return A34AWr.sR$38Ll(new Callable<List<MLDetectedLang>>() {
            @Override
            public List<MLDetectedLang> call() throws Exception {
                return detectProbabilitiesFor(MLLocalLangDetector.this, sourceText);
            }
        });
    }

    /**
     * 同步检测
     */
    @KeepOriginal
    public List<MLDetectedLang> syncProbabilityDetect(final String sourceText) throws MLException {
        try {
            return detectProbabilities(sourceText);
        } catch (Exception e) {
            throw ExceptionUtils.getMlException(e);
        }
    }

    /**
     * Releases the service for the app context only when no detection is flagged; a stop made
     * during detection returns and releases nothing.
     */
    @KeepOriginal
    public void stop() {
        if (detecting) {
            return;
        }
        LangDetectService.getInstance().release(application.getAppContext());
    }

    /**
     * Checks run in order: empty text, length over 5000 (5000 passes, 5001 throws), then threshold
     * outside 0 to 1; each throws with code 5. A null text fails at isEmpty, and the sync caller
     * wraps that failure.
     */
    private List<MLDetectedLang> detectProbabilities(String sourceText) throws MLException {
        detecting = true;
        try {
            if (sourceText.isEmpty()) {
                throw new MLException("probabilityDetect text is empty", 5);
            }

            final int maxSourceTextSize = 5000;
            if (sourceText.length() > maxSourceTextSize) {
                throw new MLException("probabilityDetect source text is to long", 5);
            }

            float targetTrustThreshold = setting.getTrustedThreshold();
            if (targetTrustThreshold < 0 || targetTrustThreshold > 1) {
                throw new MLException("probabilityDetect threshold is illegal", 5);
            }

            String normalizeText = com.huawei.hms.mlsdk.langdetect.remote.TextNormalizer.normalize(sourceText);
            // When normalization leaves nothing, the service is not called and the result is a
            // single entry, "en" with probability 1.0.
            if (normalizeText.isEmpty()) {
                MLDetectedLang enResult = new MLDetectedLang(1.0f, "en");
                List<MLDetectedLang> result = new ArrayList<>();
                result.add(enResult);
                return result;
            }

            LangDetectFrameParcel mlFrame = new LangDetectFrameParcel(normalizeText, 50);
            LangDetectOptionsParcel mlOptions =
                new LangDetectOptionsParcel(targetTrustThreshold, application.toBundle());
            // The application bundle goes to the service twice: as its own argument and inside the
            // options parcel.
            List<LangDetectParcel> localResults = LangDetectService.getInstance()
                .detect(application.getAppContext(), application.toBundle(), mlFrame, mlOptions);
            if (localResults == null || localResults.isEmpty()) {
                // A null or empty service result becomes an immutable empty list, unlike
                // detectFirstBest, which returns "unknown" in this case.
                return Collections.emptyList();
            }

            List<MLDetectedLang> result = new ArrayList<>();
            // Each parcel maps in service order to one MLDetectedLang; no sorting or threshold
            // filtering happens here.
            for (LangDetectParcel item : localResults) {
                result.add(new MLDetectedLang(item.prob, item.languageCode));
            }
            return result;
        } finally {
            // Cleared even when validation throws, so stop can release the service after a failed
            // call.
            detecting = false;
        }
    }

    /**
     * Same checks as detectProbabilities with its own messages; it returns "en" for empty
     * normalized text, "unknown" for no result, and otherwise the first parcel's code.
     */
    private String detectFirstBest(String sourceText) throws MLException {
        detecting = true;
        try {
            if (sourceText.isEmpty()) {
                throw new MLException("firstBestDetect text is empty", 5);
            }

            final int maxSourceTextSize = 5000;
            if (sourceText.length() > maxSourceTextSize) {
                throw new MLException("firstBestDetect source text is to long", 5);
            }

            float targetTrustThreshold = setting.getTrustedThreshold();
            if (targetTrustThreshold < 0 || targetTrustThreshold > 1) {
                throw new MLException("firstBestDetect threshold is illegal", 5);
            }

            String normalizeText = com.huawei.hms.mlsdk.langdetect.remote.TextNormalizer.normalize(sourceText);
            if (normalizeText.isEmpty()) {
                return "en";
            }

            LangDetectFrameParcel mlFrame = new LangDetectFrameParcel(normalizeText, 1);
            LangDetectOptionsParcel mlOptions =
                new LangDetectOptionsParcel(targetTrustThreshold, application.toBundle());
            List<LangDetectParcel> localResults = LangDetectService.getInstance()
                .detect(application.getAppContext(), application.toBundle(), mlFrame, mlOptions);
            if (localResults == null || localResults.isEmpty()) {
                return UNDETECTION_LANGUAGE_TRUSTED_THRESHOLD;
            }
            // Only the first parcel is read, and its probability is not compared with the
            // threshold here.
            return localResults.get(0).languageCode;
        } finally {
            detecting = false;
        }
    }
}
