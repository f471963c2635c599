/*
 * Translates text offline between the two language codes of an MLLocalTranslateSetting, either
 * blocking or as mY$kA9L_2 results, and fetches the language models it needs. getInstance shares
 * one instance per application unique key and setting, and pushes the language pair to
 * TranslateServiceManager. stop drops that instance and releases the service, but only when
 * activeCount is zero. Both translate paths reject text over 5000 characters and echo text when
 * the codes match. Otherwise they route through a "zh" or "en" pivot, and each leg then uses
 * either a downloaded model file or LocalTranslateTask with empty model path and name. activeCount
 * is raised per leg and lowered by the step that ends it, so stop can tell that translations are
 * in flight.
 */
package com.huawei.hms.mlsdk.translate.local;

import android.text.TextUtils;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.language.common.translate.TranslateOptionsParcel;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.ml.language.common.utils.LanguageCodeUtil;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.model.download.MLLocalModelManager;
import com.huawei.hms.mlsdk.model.download.MLModelDownloadListener;
import com.huawei.hms.mlsdk.model.download.MLModelDownloadStrategy;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.translate.client.LocalTranslateTask;
import com.huawei.hms.mlsdk.translate.client.TranslateServiceManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.A34AWr;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.mY$kA9L_2;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.sR$38Ll;

public class MLLocalTranslator {
    // 同一个 uniqueKey 同一个 AppSetting 的 MLLocalTranslator 会被缓存
    private static final Map<AppSettingHolder<MLLocalTranslateSetting>, MLLocalTranslator> translatorCache =
        new HashMap<>();

    private final MLLocalTranslateSetting setting;
    /**
     * Default strategy used by the no-argument preparedModel; one is built per translator.
     */
    private final MLModelDownloadStrategy downloadStrategy =
        new MLModelDownloadStrategy.Factory().create();
    private MLApplication application;
    /**
     * Resolved once in the constructor from MLLocalModelManager.getInstance(application); it
     * supplies existence checks, downloads and the recent model files used by the model-file legs.
     */
    private MLLocalModelManager modelManager;
    private volatile AtomicInteger activeCount =
        new AtomicInteger(0); // 引用计数; volatile 多线程间保持一致性

    /**
     * Looks up or creates the cached translator under the class monitor, which stop also takes
     * before removing entries. Even on a cache hit it re-initializes TranslateServiceManager and
     * sets options from this setting's source and target codes plus application.toBundle(), so
     * options are pushed on every call, not only when the instance is new.
     */
    public static synchronized MLLocalTranslator getInstance(
        MLApplication application, MLLocalTranslateSetting setting) {
        MLLocalTranslator translator;

        AppSettingHolder<MLLocalTranslateSetting> holder =
            AppSettingHolder.create(application.getUniqueKey(), setting);
        // The lookup relies on AppSettingHolder's equals and hashCode: a holder built from the
        // same unique key and setting finds the existing instance.
        if ((translator = translatorCache.get(holder)) == null) {
            translator = new MLLocalTranslator(application, setting);
            translatorCache.put(holder, translator);
        }

        TranslateServiceManager.getInstance().initialize(application.getAppContext());
        TranslateOptionsParcel translateOptionsParcel =
            new TranslateOptionsParcel(setting.getSourceLangCode(),
                setting.getTargetLangCode(), application.toBundle());
        TranslateServiceManager.getInstance().setTranslateOptions(application.getAppContext(),
            translateOptionsParcel);

        return translator;
    }

    private MLLocalTranslator(MLApplication application, MLLocalTranslateSetting setting) {
        this.setting = setting;
        this.application = application;
        this.modelManager = MLLocalModelManager.getInstance(application);
        SmartLog.d("MLLocalTranslator", "MLLocalTranslator init ok, appName=" + this.application.getAppName());
    }

    /**
     * Returns a result instead of throwing: input errors are raised inside Callables passed to
     * A34AWr.sR$38Ll, and pivot legs are chained with Oed0nLkv8A.
     */
    @KeepOriginal
    public mY$kA9L_2<String> asyncTranslate(final String text) {
        String sourceLanguage = setting.getSourceLangCode();
        final String targetLanguage = setting.getTargetLangCode();
        SmartLog.i("MLLocalTranslator", "translate sourceLanguage: " + sourceLanguage
            + " targetLanguage: " + targetLanguage);

        // Null or empty text skips this check, because TextUtils.isEmpty covers null, and goes on
        // to the translation legs; 5000 characters passes, 5001 fails with code 5.
        if (!TextUtils.isEmpty(text) && text.length() > 5000) {
            return A34AWr.sR$38Ll(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    SmartLog.e("MLLocalTranslator", "Translate source text is too long");
                    throw new MLException("Translate source text is too long", 5);
                }
            });
        }

        // The codes are compared ignoring case, so "EN" to "en" returns the text untouched, with
        // no model lookup and no change to activeCount.
        if (sourceLanguage.equalsIgnoreCase(targetLanguage)) {
            return A34AWr.sR$38Ll(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    SmartLog.d("MLLocalTranslator",
                        "asyncTranslate sourceLanguage" + " equals targetLanguage");
                    return text;
                }
            });
        }

        // 是否翻译中文
        Boolean isChineseSource = isChineseLanguage(sourceLanguage);
        Boolean isChineseTarget = isChineseLanguage(targetLanguage);
        // The set check and the literal "zh" check differ on purpose: together they choose between
        // the "zh" pivot, the "en" pivot and a single leg.
        Boolean isIncludeChinese = involvesChinese(sourceLanguage, targetLanguage);

        // 两种中文之间经由 zh 中转
        if (isChineseSource && isChineseTarget) {
            // Example: two different codes that are both in the Chinese set go from the source to
            // "zh", and the continuation then goes from "zh" to the target. The monitor is held
            // while the first leg starts and the continuation is attached. The second
            // translateWithPivotAsync call takes the monitor again by itself.
            synchronized (this) {
                return translateWithPivotAsync(text, sourceLanguage, "zh")
                    .Oed0nLkv8A(new sR$38Ll<String, mY$kA9L_2<String>>() {
                        @Override
                        public mY$kA9L_2<String> then(mY$kA9L_2<String> zhTranslateResult)
                                throws MLException {
                            // The first leg failed and has already released its count, so the
                            // call fails with code 2.
                            if (!zhTranslateResult.$G1UfW()) {
                                throw new MLException("No Translate model in device", 2);
                            }
                            String zhTranslatedText = zhTranslateResult.$Hyh0Y0PoKug();
                            SmartLog.i("MLLocalTranslator",
                                "translate to targetLanguage: " + targetLanguage);
                            return translateWithPivotAsync(zhTranslatedText, "zh", targetLanguage);
                        }
                    });
            }
        }

        // Reached when neither side is in the Chinese set, or when no side is the literal "zh".
        // Pairs where both sides are in the set were already handled above.
        if (!isChineseSource && !isChineseTarget || !isIncludeChinese) {
            // 两种非英语语言之间经由 en 中转
            if (!"en".equalsIgnoreCase(sourceLanguage) && !"en".equalsIgnoreCase(targetLanguage)) {
                // Example: "fr" to "de" becomes "fr" to "en", then "en" to "de". If either side is
                // "en" in any case, there is one direct leg instead.
                synchronized (this) {
                    return translateWithPivotAsync(text, sourceLanguage, "en")
                        .Oed0nLkv8A(new sR$38Ll<String, mY$kA9L_2<String>>() {
                            @Override
                            public mY$kA9L_2<String> then(mY$kA9L_2<String> enTranslateResult)
                                    throws MLException {
                                // A failed first leg ends the chain here with code 2, before any
                                // second leg is started.
                                if (!enTranslateResult.$G1UfW()) {
                                    throw new MLException("No Translate model in device", 2);
                                }
                                String enTranslatedText = enTranslateResult.$Hyh0Y0PoKug();
                                SmartLog.i("MLLocalTranslator",
                                    "translate to targetLanguage: " + targetLanguage);
                                return translateWithPivotAsync(enTranslatedText, "en", targetLanguage);
                            }
                        });
                }
            }
            // One side is "en", so a single leg suffices; a Chinese-set side still gets its own
            // "zh" pivot inside translateWithPivotAsync.
            return translateWithPivotAsync(text, sourceLanguage, targetLanguage);
        }
        // Remaining case: one side is in the Chinese set and one side is literally "zh".
        // translateWithPivotAsync sends that pair to LocalTranslateTask without a model file.
        return translateWithPivotAsync(text, sourceLanguage, targetLanguage);
    }

    /**
     * Blocking counterpart of asyncTranslate. Any exception from the routing, runtime ones
     * included, is converted by ExceptionUtils.getMlException before it is rethrown.
     */
    @KeepOriginal
    public String syncTranslate(String content) throws MLException {
        try {
            return translateSynchronously(content);
        } catch (Exception e) {
            MLException ex = ExceptionUtils.getMlException(e);
            throw ex;
        }
    }

    /**
     * Same order of checks and same routing as asyncTranslate, but each leg's String feeds the
     * next call directly and failures throw on the calling thread.
     */
    private String translateSynchronously(final String text) throws MLException {
        String sourceLanguage = setting.getSourceLangCode();
        final String targetLanguage = setting.getTargetLangCode();
        SmartLog.i("MLLocalTranslator", "translate sourceLanguage: " + sourceLanguage
            + " targetLanguage: " + targetLanguage);

        if (!TextUtils.isEmpty(text) && text.length() > 5000) {
            SmartLog.e("MLLocalTranslator", "Translate source text is too long");
            throw new MLException("Translate source text is too long", 5);
        }

        if (sourceLanguage.equalsIgnoreCase(targetLanguage)) {
            SmartLog.d("MLLocalTranslator", "translate sourceLanguage equals targetLanguage");
            return text;
        }

        // 是否翻译中文
        Boolean isChineseSource = isChineseLanguage(sourceLanguage);
        Boolean isChineseTarget = isChineseLanguage(targetLanguage);
        Boolean isIncludeChinese = involvesChinese(sourceLanguage, targetLanguage);

        // 两种中文之间经由 zh 中转
        if (isChineseSource && isChineseTarget) {
            // Here the monitor spans both legs, unlike the async path, so other synchronized calls
            // on this instance wait until the whole two-leg translation returns or throws.
            synchronized (this) {
                String zhTranslatedText = translateWithPivot(text, sourceLanguage, "zh");
                SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                return translateWithPivot(zhTranslatedText, "zh", targetLanguage);
            }
        }

        if (!isChineseSource && !isChineseTarget || !isIncludeChinese) {
            // 两种非英语语言之间经由 en 中转
            if (!"en".equalsIgnoreCase(sourceLanguage) && !"en".equalsIgnoreCase(targetLanguage)) {
                synchronized (this) {
                    String enTranslatedText = translateWithPivot(text, sourceLanguage, "en");
                    SmartLog.i("MLLocalTranslator", "translate to targetLanguage: " + targetLanguage);
                    return translateWithPivot(enTranslatedText, "en", targetLanguage);
                }
            }
            // Single leg when either side is "en".
            return translateWithPivot(text, sourceLanguage, targetLanguage);
        }
        return translateWithPivot(text, sourceLanguage, targetLanguage);
    }

    /**
     * Uses the translator's default strategy and no listener.
     */
    @KeepOriginal
    public mY$kA9L_2<Void> preparedModel() {
        return preparedModel(downloadStrategy);
    }

    @KeepOriginal
    public mY$kA9L_2<Void> preparedModel(final MLModelDownloadStrategy strategy) {
        return preparedModel(strategy, null /*listener*/);
    }

    @KeepOriginal
    public mY$kA9L_2<Void> preparedModel(final MLModelDownloadStrategy strategy,
        final MLModelDownloadListener listener) {
        // 下载源语言模型
        MLLocalTranslatorModel sourceModel =
            new MLLocalTranslatorModel.Factory(setting.getSourceLangCode()).create();
        // Both models are built from the setting's codes. The source model is checked or
        // downloaded first, and the target model is requested only from the continuation after the
        // source step.
        final MLLocalTranslatorModel targetModel =
            new MLLocalTranslatorModel.Factory(setting.getTargetLangCode()).create();
        return downloadModelIfNeeded(sourceModel, strategy, listener)
            .Oed0nLkv8A(new sR$38Ll<Void, mY$kA9L_2<Void>>() {
                @Override
                public mY$kA9L_2<Void> then(mY$kA9L_2<Void> voidTask) throws Exception {
                    // 源语言下载完成之后下载目标语言模型
                    return downloadModelIfNeeded(targetModel, strategy, listener);
                }
            });
    }

    /**
     * While activeCount is positive it returns without removing the instance or releasing the
     * service, so stop must be called again after the outstanding translations finish.
     */
    @KeepOriginal
    public void stop() {
        // 还有任务，则不处理
        if (activeCount.get() > 0) {
            return;
        }
        AppSettingHolder<MLLocalTranslateSetting> holder =
            AppSettingHolder.create(application.getUniqueKey(), setting);
        // Removal takes the class monitor, the same lock the static synchronized getInstance
        // holds, so the cache map is never changed by both at once.
        synchronized (MLLocalTranslator.class) {
            translatorCache.remove(holder);
        }
        TranslateServiceManager.getInstance().release(application.getAppContext());
    }

    /**
     * Delegates to TranslateServiceManager with the application context, passing the argument
     * through unchanged.
     */
    @KeepOriginal
    public int getModelLevel(String package_name) {
        int mLevel = TranslateServiceManager.getInstance().getModelLevel(application.getAppContext(), package_name);
        return mLevel;
    }

    /**
     * Static accessors that let helpers such as ModelFileTranslateStep reach this translator's
     * counter, model manager and application.
     */
    public static AtomicInteger getActiveCount(MLLocalTranslator translator) {
        return translator.activeCount;
    }

    public static MLLocalModelManager getModelManager(MLLocalTranslator translator) {
        return translator.modelManager;
    }

    public static MLApplication getApplication(MLLocalTranslator translator) {
        return translator.application;
    }

    /**
     * Returns an immediately completed result when nothing needs fetching; otherwise it chains an
     * existence check and, if needed, a download.
     */
    private mY$kA9L_2<Void> downloadModelIfNeeded(MLRemoteModel model,
        final MLModelDownloadStrategy strategy, MLModelDownloadListener listener) {
        final MLLocalModelManager modelManager = getModelManager(this);
        final MLRemoteModel finalModel = model;
        // MLLocalTranslatorModel names a model for "en" "translate-en_en". That model is treated
        // as already present and is never checked or downloaded; a setting with source "EN"
        // reaches this name after lower-casing and goes straight to success.
        if (model.getModelName().equals("translate-en_en")) {
            return A34AWr.sR$38Ll(new Callable<Void>() {
                @Override
                public Void call() throws MLException {
                    SmartLog.d("MLLocalTranslator",
                        "downloadModelIfNeed model " + finalModel.getModelName()
                            + " already download");
                    return null;
                }
            });
        }

        // 首先判断模型是否已经存在，不存在的时候才下载
        return modelManager.isModelExist(model)
            .Oed0nLkv8A(new sR$38Ll<Boolean, mY$kA9L_2<Void>>() {
                @Override
                public mY$kA9L_2<Void> then(mY$kA9L_2<Boolean> existTask)
                        throws MLException {
                    // A failed existence check rethrows the check's own error from DVJYFsBr, cast
                    // to MLException.
                    if (!existTask.$G1UfW()) {
                        throw (MLException) existTask.DVJYFsBr();
                    } else if (!existTask.$Hyh0Y0PoKug()) {
                        // When the model is absent, this delegates to downloadModel with the
                        // caller's strategy and listener; the listener is null when called through
                        // the two-argument overload.
                        return getModelManager(MLLocalTranslator.this)
                            .downloadModel(finalModel, strategy, listener);
                    } else { // 语言模型存在，直接返回
                        return A34AWr.sR$38Ll(new Callable<Void>() {
                            @Override
                            public Void call() throws MLException {
                                SmartLog.d("MLLocalTranslator",
                                    "downloadModelIfNeed model " + finalModel.getModelName()
                                        + " already download");
                                return null;
                            }
                        });
                    }
                }
            });
    }

    /**
     * Tests membership in LanguageCodeUtil.getZHSet(). The boxed Boolean it returns is never null,
     * so unboxing it in the callers' && and || cannot throw.
     */
    public static Boolean isChineseLanguage(String language) {
        Boolean isIn = false;
        if (LanguageCodeUtil.getZHSet().contains(language)) {
            isIn = true;
        }
        return isIn;
    }

    /**
     * Only the literal code "zh", in any case, counts here; other Chinese-set codes do not. This
     * is what separates the LocalTranslateTask-only route from the "zh" pivot in
     * translateWithPivotAsync.
     */
    public static Boolean involvesChinese(String sourceLang, String targetLang) {
        Boolean isInclude = false;
        if ("zh".equalsIgnoreCase(sourceLang) || "zh".equalsIgnoreCase(targetLang)) {
            isInclude = true;
        }
        return isInclude;
    }

    /**
     * Adds one to activeCount per leg, and the final step of each leg subtracts it. Routing:
     * neither side Chinese uses the downloaded model, and a Chinese side with a literal "zh" uses
     * the built-in assets model. A Chinese side without "zh" pivots through "zh", as below.
     */
    private synchronized mY$kA9L_2<String> translateWithPivotAsync(String text, String sourceLang,
        final String targetLang) {
        // The counter is raised before any branch, so every route starts its leg at +1.
        activeCount.incrementAndGet();
        Boolean isChineseSource = isChineseLanguage(sourceLang);
        Boolean isChineseTarget = isChineseLanguage(targetLang);
        Boolean isChineseInvolved = involvesChinese(sourceLang, targetLang);

        // Example: a Chinese-set source other than "zh" and a target outside the set such as "fr"
        // take neither direct branch. The text goes to "zh" through LocalTranslateTask, then from
        // "zh" to "fr" through the "translate-en_fr" model file.
        if (!isChineseSource && !isChineseTarget || isChineseInvolved) {
            if (!isChineseSource && !isChineseTarget || !isChineseInvolved) {
                return translateByRecentModelAsync(text, sourceLang, targetLang);
            }
            return translateByAssetsModelAsync(text, sourceLang, targetLang);
        }

        if (isChineseSource) {
            return translateByAssetsModelAsync(text, sourceLang, "zh")
                .Oed0nLkv8A(new sR$38Ll<String, mY$kA9L_2<String>>() {
                    @Override
                    public mY$kA9L_2<String> then(mY$kA9L_2<String> zhTask)
                            throws MLException {
                        if (!zhTask.$G1UfW()) {
                            throw new MLException("No Translate model in device", 2);
                        }
                        String detectedTranslatedText = zhTask.$Hyh0Y0PoKug();
                        SmartLog.i("MLLocalTranslator",
                            "translate to targetLanguage: " + targetLang);
                        // The first leg's finally has already lowered the counter, so the second
                        // leg adds its own count before it starts.
                        activeCount.incrementAndGet();
                        return translateByRecentModelAsync(detectedTranslatedText, "zh",
                            targetLang);
                    }
                });
        }

        // Mirror case: source "fr" to a Chinese-set target other than "zh" runs the
        // "translate-en_zh" model from "fr" to "zh", then LocalTranslateTask from "zh" to the
        // target.
        if (isChineseTarget) {
            return translateByRecentModelAsync(text, sourceLang, "zh")
                .Oed0nLkv8A(new sR$38Ll<String, mY$kA9L_2<String>>() {
                    @Override
                    public mY$kA9L_2<String> then(mY$kA9L_2<String> zhTask)
                            throws MLException {
                        if (!zhTask.$G1UfW()) {
                            throw new MLException("No Translate model in device", 2);
                        }
                        String detectedTranslatedText = zhTask.$Hyh0Y0PoKug();
                        SmartLog.i("MLLocalTranslator",
                            "translate to targetLanguage: " + targetLang);
                        // Same re-count as in the Chinese-source branch, here made after the
                        // model-file leg to "zh".
                        activeCount.incrementAndGet();
                        return translateByAssetsModelAsync(detectedTranslatedText, "zh",
                            targetLang);
                    }
                });
        }
        return translateByRecentModelAsync(text, sourceLang, targetLang);
    }

    private mY$kA9L_2<String> translateByRecentModelAsync(final String text,
        final String sourceLang, final String targetLang) {
        // When the target is "en" the model is keyed by the source, otherwise by the target. So
        // "ja" to "en" and "en" to "ja" both use "translate-en_ja", while "fr" to "de" uses
        // "translate-en_de".
        String modelLanguage = targetLang.equalsIgnoreCase("en") ? sourceLang : targetLang;
        MLLocalTranslatorModel curModel =
            new MLLocalTranslatorModel.Factory(modelLanguage).create();
        // getRecentModelFile resolves the local file; ModelFileTranslateStep then checks that
        // result and the text before translating.
        return modelManager.getRecentModelFile(curModel)
            .Oed0nLkv8A(new ModelFileTranslateStep(this, text, sourceLang, targetLang, curModel));
    }

    /**
     * Runs LocalTranslateTask inside the Callable with empty model path and name. Every exception,
     * checked or runtime, becomes MLException code 2 carrying the original message. The finally
     * lowers activeCount once, whether translation succeeds or fails.
     */
    private mY$kA9L_2<String> translateByAssetsModelAsync(
        final String text, final String sourceLang, final String targetLang) {
        return A34AWr.sR$38Ll(new Callable<String>() {
            @Override
            public String call() throws MLException {
                try {
                    LocalTranslateTask task = new LocalTranslateTask(application, sourceLang, targetLang, "", "", text);
                    return task.translate();
                } catch (RuntimeException e) {
                    SmartLog.e("MLLocalTranslator",
                            "translateByAssetsModel translate failed (RuntimeException)");
                    throw new MLException(
                            "translate failed :" + e.getMessage(), 2);
                } catch (Exception e) {
                    SmartLog.e("MLLocalTranslator", "translateByAssetsModel translate failed");
                    throw new MLException(
                            "translate failed :" + e.getMessage(), 2);
                } finally {
                    activeCount.decrementAndGet();
                }
            }
        });
    }

    /**
     * Synchronous twin of translateWithPivotAsync with the same routing. It increments activeCount
     * once per leg.
     */
    private synchronized String translateWithPivot(String text, String sourceLang, String targetLang)
        throws MLException {
        // Example for a Chinese-set source other than "zh" to "fr": the count goes 0 to 1, the
        // assets leg's finally takes it to 0, the re-count takes it to 1 and the model leg's
        // finally takes it back to 0. The counter is therefore balanced whether the method returns
        // or throws.
        activeCount.incrementAndGet();
        Boolean isChineseSource = isChineseLanguage(sourceLang);
        Boolean isChineseTarget = isChineseLanguage(targetLang);
        Boolean isChineseInvolved = involvesChinese(sourceLang, targetLang);

        if (!isChineseSource && !isChineseTarget || isChineseInvolved) {
            if (!isChineseSource && !isChineseTarget || !isChineseInvolved) {
                return syncTranslateByModel(text, sourceLang, targetLang);
            }
            return syncTranslateByAssetsModel(text, sourceLang, targetLang);
        }

        if (isChineseSource) {
            String zhText = syncTranslateByAssetsModel(text, sourceLang, "zh");
            // Re-counted because syncTranslateByAssetsModel's finally already released the first
            // increment.
            activeCount.incrementAndGet();
            return syncTranslateByModel(zhText, "zh", targetLang);
        }

        if (isChineseTarget) {
            String zhText = syncTranslateByModel(text, sourceLang, "zh");
            // Same re-count after the model-file leg to "zh".
            activeCount.incrementAndGet();
            return syncTranslateByAssetsModel(zhText, "zh", targetLang);
        }
        return text;
    }

    /**
     * Fails with code 5 when getSyncRecentModelFile finds no file or the text is null or empty.
     * Each of these exits lowers activeCount itself, because they throw before the try whose
     * finally would do it.
     */
    private String syncTranslateByModel(String text, String sourceLang, String targetLang) throws MLException {
        String modelLanguage = targetLang.equalsIgnoreCase("en") ? sourceLang : targetLang;
        MLLocalTranslatorModel curModel = new MLLocalTranslatorModel.Factory(modelLanguage).create();

        File modelFile = modelManager.getSyncRecentModelFile(curModel);
        if (modelFile == null) {
            activeCount.decrementAndGet();
            throw new MLException("Translate modelFile is null", 5);
        }
        if (TextUtils.isEmpty(text)) {
            activeCount.decrementAndGet();
            throw new MLException("Translate text is empty", 5);
        }

        try {
            String modelPath = modelFile.getCanonicalPath();
            // The canonical path and the model name go to LocalTranslateTask along with the
            // language pair and the text.
            LocalTranslateTask task = new LocalTranslateTask(application, sourceLang, targetLang, modelPath, curModel.getModelName(), text);
            return task.translate();
        } catch (IOException e1) {
            SmartLog.e("MLLocalTranslator", "syncTranslateByModel get model path failed");
            // Only IOException is mapped here, to code 2; other exceptions propagate unchanged,
            // and the finally still lowers the count.
            throw new MLException("get model path failed", 2);
        } finally {
            activeCount.decrementAndGet();
        }
    }

    /**
     * Synchronous form of translateByAssetsModelAsync, with the same error mapping and a single
     * decrement in finally.
     */
    private String syncTranslateByAssetsModel(String text, String sourceLang, String targetLang) throws MLException {
        try {
            LocalTranslateTask task = new LocalTranslateTask(application, sourceLang, targetLang, "", "", text);
            return task.translate();
        } catch (RuntimeException e) {
            SmartLog.e("MLLocalTranslator", "syncTranslateByAssetsModel translate failed (RuntimeException)");
            throw new MLException("translate failed :" + e.getMessage(), 2);
        } catch (Exception e) {
            SmartLog.e("MLLocalTranslator", "syncTranslateByAssetsModel translate failed");
            throw new MLException("translate failed :" + e.getMessage(), 2);
        } finally {
            activeCount.decrementAndGet();
        }
    }
}
