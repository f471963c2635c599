/*
 * Translates text for callers through TranslateComponent, either on the device with the HMS ML Kit
 * local translator or through the app's HTTP translation service, and reports the outcome to a
 * TranslateCallback. Each constructor first sets the ML API key from the services config and loads
 * the list of downloaded language models, which later decides whether the offline path is taken.
 * translationText rejects empty input and splits the text with splitStringByLength. It tries
 * offline only when offline mode is on and both languages' models are present; otherwise it sends
 * one request per chunk online, collects the results by index and joins them in order on
 * completion. The isDestroy flag, set on ON_DESTROY, silences callbacks after the owner is
 * destroyed.
 */
package com.hd.trans.network.component;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.offline.OfflineObserver;
import app.offline.OfflineTransBean;
import app.permission.LanguageConfig;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.R;
import com.hd.trans.network.MultNetDisposableObserver;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.MultDataResponse;
import com.hd.trans.network.bean.TranslationResponse;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.utils.StringUtils;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.translate.MLTranslatorFactory;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslateSetting;
import com.huawei.hms.mlsdk.translate.local.MLLocalTranslator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


import java.util.concurrent.CountDownLatch;

import app.network.mapper.DataResponseMapper;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.impl.AGConnectServicesConfigImpl;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import org.jetbrains.annotations.NotNull;

public class HdTranslateComponent implements TranslateComponent, LifecycleObserver {

    /**
     * Either the context passed to the constructor or, when that is null, the application context
     * from TransInit; here it is only used to read the services config.
     */
    private Context mContext;
    /**
     * Set to true by destroy; every callback path checks it and stays silent afterwards, while
     * work already started keeps running.
     */
    private boolean isDestroy = false;

    /**
     * mContext is still null here, so setApiKey falls back to the application context from
     * TransInit.
     */
    public HdTranslateComponent() {
        setApiKey();
        LanguageConfig.loadDownloadedModels();
    }

    /**
     * Reads the client/api_key entry from the services config and hands it to MLApplication; both
     * constructors run this before any translator is created.
     */
    private void setApiKey() {
        if (mContext == null) {
            mContext = TransInit.getTransApplicationContext();
        }
        // The cast requires fromContext to return the AGConnectServicesConfigImpl type; any other
        // type makes the constructor throw ClassCastException.
        String apiKey = ((AGConnectServicesConfigImpl) AGConnectServicesConfig.fromContext(mContext)).getString("client/api_key");
        MLApplication.getInstance().setApiKey(apiKey);
    }

    /**
     * Builds a local translator for one language pair and translates one chunk synchronously,
     * tagging the result with index so that merged results can be put back in order.
     */
    private OfflineTransBean translate(String text, String sourceLanguage, String targetLanguage, int index) {
        MLLocalTranslateSetting setting = new MLLocalTranslateSetting.Factory()
                .setSourceLangCode(sourceLanguage)
                .setTargetLangCode(targetLanguage)
                .create();
        MLLocalTranslator localTranslator = MLTranslatorFactory.getInstance().getLocalTranslator(setting);
        return translateImpl(localTranslator, text, index);
    }

    /**
     * Blocks the calling thread until syncTranslate returns. Any exception is logged and the bean
     * is returned with a null result, so a failure shows only as null text; stop is reached only
     * when syncTranslate returns normally.
     */
    private OfflineTransBean translateImpl(MLLocalTranslator translator, String context, int p) {
        String result = null;
        try {
            result = translator.syncTranslate(context);
            translator.stop();
        } catch (MLException e) {
            Log.e("HdTranslateComponent", e.toString());
        } catch (Exception e) {
            Log.e("HdTranslateComponent", e.toString());
        }
        return new OfflineTransBean(p, result);
    }

    /**
     * Returns true when both language codes are in downloadedModels, which tells the caller not to
     * go online; true does not mean success, as the outcome arrives later through the callback.
     * The whole text is translated in one call, not in chunks.
     */
    private boolean translateOffline(String context, String sourceLanguage, String targetLanguage, TranslateCallback callback) {
        if (LanguageConfig.downloadedModels.contains(sourceLanguage)
                && LanguageConfig.downloadedModels.contains(targetLanguage)) {


            // The latch starts at 1 and is counted down before the thread starts, so latch.await
            // in the thread returns at once.
            final CountDownLatch latch = new CountDownLatch(1);
            latch.countDown();
            // Translator creation and the async call happen on this new thread, and
            // translationText returns before either finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        latch.await();
                    } catch (Exception e) {
                        Log.e("TAG", e.getMessage());
                    }
                    MLLocalTranslateSetting setting = new MLLocalTranslateSetting.Factory()
                            .setSourceLangCode(sourceLanguage)
                            .setTargetLangCode(targetLanguage)
                            .create();
                    MLLocalTranslator localTranslator = MLTranslatorFactory.getInstance().getLocalTranslator(setting);
                    translateImpl(localTranslator, context, callback);
                }
            }).start();
            return true;
        }
        return false;
    }

    /**
     * Starts an async translation: on success the text goes to onTranslateCompleted, and on
     * failure onTranslateFailed is called with code 500. stop runs in both listeners, even when
     * the callback is skipped because it is null or isDestroy is set.
     */
    private void translateImpl(MLLocalTranslator translator, String context, TranslateCallback callback) {
        translator.asyncTranslate(context).addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String translation) {
                if (callback != null && !isDestroy) {
                    callback.onTranslateCompleted(translation, null, null, true);
                }
                translator.stop();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null && !isDestroy) {
                    callback.onTranslateFailed(500, "翻译失败");
                }
                translator.stop();
            }
        });
    }

    /**
     * Same set-up as the no-argument constructor, but setApiKey uses the given context instead of
     * falling back.
     */
    public HdTranslateComponent(Context context) {
        this.mContext = context;
        setApiKey();
        LanguageConfig.loadDownloadedModels();
    }


    @Override
    public void translationText(Context context, String text, String fromLang, String toLang, TranslateCallback callback) {
        if (StringUtils.isEmpty(text)) {
            if (callback != null) {
                callback.onTranslateFailed(400, "翻译内容为空");
            }
            return;
        }
        if (fromLang.equals("en")) {
            // For English source text every underscore becomes a hyphen before splitting, e.g.
            // e_mail becomes e-mail.
            text = text.replace("_", "-");
        }
        // The chunks are used only by the online path; the offline path gets the whole text. When
        // arr is null or empty, nothing is sent and the callback is never called.
        String[] arr = StringUtils.splitStringByLength(text, 2000);
        if (arr != null && arr.length > 0) {
            if (TransInit.isOpenOfflineTrans()) {
                // Falls back to online only when the offline call reports missing models; an
                // offline translation that fails is not retried online.
                boolean isSupport = translateOffline(text, fromLang, toLang, callback);
                if (!isSupport) {
                    translateOnline(context, arr, fromLang, toLang, callback);
                }
            } else {
                translateOnline(context, arr, fromLang, toLang, callback);
            }
        }
    }

    /**
     * Translates every chunk locally through its own Observable, merges them and, on completion,
     * joins the texts by index. A chunk whose translation failed arrives with null text: it still
     * counts toward stringMap.size() and is skipped in the join.
     */
    private boolean translateOffline(String[] qArray, String fromLang, String toLang, TranslateCallback callback) {
        if (LanguageConfig.downloadedModels.contains(fromLang)
                && LanguageConfig.downloadedModels.contains(toLang)) {

            int size = qArray.length;
            Observable[] observables = new Observable[size];
            // The loop order does not matter, because each chunk carries its index p and the final
            // join walks indices 0 to size - 1.
            for (int i = size - 1; i >= 0; i--) {
                final int p = i;
                // Each subscription runs translate synchronously and emits exactly one bean before
                // completing.
                ObservableOnSubscribe<OfflineTransBean> onSubscribe = emitter -> {
                    OfflineTransBean translate = translate(qArray[p], fromLang, toLang, p);
                    emitter.onNext(translate);
                    emitter.onComplete();
                };
                observables[i] = Observable.create(onSubscribe).map(new Function<OfflineTransBean, OfflineTransBean>() {
                    @Override
                    public OfflineTransBean apply(@NotNull OfflineTransBean beanMult) throws Exception {
                        return beanMult;
                    }
                });
            }
            Observable<OfflineTransBean> observable = Observable.mergeArray(observables);
            observable.subscribeOn(Schedulers.io())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new OfflineObserver<>(new OfflineObserver.Listener() {

                        // Collects chunk texts by index for this one subscription, since merged
                        // emissions can arrive in any order.
                        private SparseArray<String> stringMap = new SparseArray<>();

                        @Override
                        public void onComplete() {
                            if (!isDestroy) {
                                StringBuilder sb = new StringBuilder();
                                if (stringMap.size() > 0) {
                                    for (int i = 0; i < size; i++) {
                                        String str = stringMap.get(i);
                                        if (str != null) {
                                            sb.append(str).append(" ");
                                        }
                                    }
                                    if (callback != null) {
                                        callback.onTranslateCompleted(sb.toString(), null, null, true);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onTranslateFailed(500, "翻译失败");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNext(OfflineTransBean offlineTransBean) {
                            stringMap.put(offlineTransBean.index, offlineTransBean.context);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));

            return true;
        }
        return false;
    }

    /**
     * networkType is read with the application context, but the dialog is built from context,
     * which must be able to show a window, such as an Activity.
     */
    private void translateOnline(final Context context, String[] qArray, String fromLang, String toLang, final TranslateCallback callback) {
        final int networkType = LanguageConfig.getNetworkType(TransInit.getTransApplicationContext());
        // 1 means no network is available
        if (networkType == 1) {
            // Both buttons only report the click to the analytics helper; the dialog is dismissed
            // by the default button handling.
            AlertDialog alert = new AlertDialog.Builder(context)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.no_network_prompt)
                    .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).create();
            alert.show();
            if (callback != null) {
                // The failure message is the same string resource the dialog shows, and it is sent
                // with code 1000.
                String strMsg = context.getResources().getString(R.string.no_network_prompt);
                callback.onTranslateFailed(1000, strMsg);
            }
        } else {
            int size = qArray.length;
            Observable[] observables = new Observable[size];
            // One request is sent per chunk. DataResponseMapper gets the chunk index i, and
            // onResponse reads it back from getRequestTag, so each response lands in the right
            // slot whatever order it arrives in.
            for (int i = size - 1; i >= 0; i--) {
                ParamJson.TranslationParam translationParam = new ParamJson.TranslationParam.Builder()
                        .fanyicon(qArray[i])
                        .fanyifrom(fromLang)
                        .fanyito(toLang)
                        .build();
                observables[i] = RetrofitManager.getInstance().getHttpService()
                        .translationText(translationParam)
                        .map(new DataResponseMapper(i));
            }

            Observable.mergeArray(observables)
                    .subscribeOn(Schedulers.io())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new MultNetDisposableObserver<>(new MultNetDisposableObserver.NetCallBack() {

                        private SparseArray<String> stringMap = new SparseArray<>();

                        // Any single chunk's error is passed on with its own code and message.
                        @Override
                        public void onError(int code, String msg) {
                            if (callback != null && !isDestroy) {
                                callback.onTranslateFailed(code, msg);
                            }
                        }

                        @Override
                        public void onTokenInvalid(String msg) {
                            if (callback != null && !isDestroy) {
                                // A token problem is reported with the fixed code 10060 and the
                                // given message.
                                callback.onTranslateFailed(10060, msg);
                            }
                        }

                        @Override
                        public void onResponse(Object o) {
                            // Other objects are ignored. A tag that does not parse gives index -1,
                            // and such responses are dropped, as are those with a null body; e.g.
                            // tag 2 fills slot 2, while a non-numeric tag fills none.
                            if (o instanceof MultDataResponse) {

                                MultDataResponse dataResponse = (MultDataResponse) o;
                                String tag = dataResponse.getRequestTag();
                                int index = StringUtils.toInt(tag, -1);

                                TranslationResponse response = (TranslationResponse) dataResponse.getDataResponse();
                                if (index != -1 && response != null) {
                                    stringMap.put(index, response.getTxtcontent());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Joined in index order, a space after each chunk that came back,
                            // and 500 only when the map is empty.
                            if (!isDestroy) {
                                StringBuilder sb = new StringBuilder();
                                if (stringMap.size() > 0) {
                                    for (int i = 0; i < size; i++) {
                                        String str = stringMap.get(i);
                                        if (str != null) {
                                            sb.append(str).append(" ");
                                        }
                                    }
                                    if (callback != null) {
                                        callback.onTranslateCompleted(sb.toString(), null, null, true);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onTranslateFailed(500, "翻译失败");
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        isDestroy = true;
    }
}
