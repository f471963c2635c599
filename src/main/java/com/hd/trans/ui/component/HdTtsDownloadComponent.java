/*
 * Turns text into speech audio: the text is cut into pieces, each piece is fetched from a voice
 * download service as a PCM stream, and the pieces are written to files and merged into one WAV at
 * a chosen path. Every run is keyed by a millisecond time stamp and stored in a shared map of
 * subscriptions. Each observer checks that map before it reports, so cancelAll and cancelRecord
 * silence a run by removing its key. Network and file work run on IO threads, while results reach
 * the callback on the main thread. Beside this, the component offers asynchronous deletion of one
 * record's WAV files or of the whole WAV folder, and when it observes a lifecycle it cancels
 * everything on ON_DESTROY.
 */
package com.hd.trans.ui.component;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import app.tts.download.PcmChunk;
import app.permission.StorageUtils;
import app.permission.ApiClient;
import android.util.Log;

import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.utils.PcmToWav;
import com.hd.trans.utils.StringUtils;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HdTtsDownloadComponent implements LifecycleObserver {

    /** One map for every run, so cancelAll and cancelRecord reach each run's subscription. */
    public final LongSparseArray<Disposable> disposables = new LongSparseArray<>();
    /**
     * Posts callbacks onto the main looper; destroy removes anything still queued here, so a
     * pending error callback is dropped.
     */
    public Handler mainHandler;
    /**
     * Set only by destroy. Every observer and writeStream tests it first, so no callback is
     * started after the owner's lifecycle has ended.
     */
    public boolean destroyed = false;

    public HdTtsDownloadComponent() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the request for piece i of textArray. The voice setting is a string split on "&", and
     * the number of parts decides which fields are sent. For example, "a&b&c" sends voicetag a and
     * voicegender b, with the third part never read. "a&b" sends only voicetag a, and a single
     * part sends neither. Audio is always requested as pcm at the saved speed.
     */
    public final ParamJson.DownloadVoiceParam buildVoiceParam(String language, String[] textArray, int i) {
        String[] voiceTag;
        // Exact code match: "zh-CN" reads the CN tag and "en-GB" the FL tag, while every other
        // language code, including other English variants, falls back to the gender setting.
        if (language.equals("zh-CN")) {
            voiceTag = PreferenceMgr.getInstance().getTranslatePreference().getVoiceCNTag().split("&");
        } else if (language.equals("en-GB")) {
            voiceTag = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFLTag().split("&");
        } else {
            voiceTag = PreferenceMgr.getInstance().getTranslatePreference().getVoiceGender().split("&");
        }

        ParamJson.DownloadVoiceParam downloadVoiceParam;
        if (voiceTag.length >= 3) {
            downloadVoiceParam = new ParamJson.DownloadVoiceParam.Builder()
                    .audiotype("pcm")
                    .speed(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())
                    .text(textArray[i]).textlanguage(language)
                    .voicetag(voiceTag[0])
                    .voicegender(voiceTag[1])
                    .build();
        } else if (voiceTag.length >= 2) {
            downloadVoiceParam = new ParamJson.DownloadVoiceParam.Builder()
                    .audiotype("pcm")
                    .speed(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())
                    .text(textArray[i]).textlanguage(language)
                    .voicetag(voiceTag[0])
                    .build();
        } else {
            downloadVoiceParam = new ParamJson.DownloadVoiceParam.Builder()
                    .audiotype("pcm")
                    .speed(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())
                    .text(textArray[i]).textlanguage(language)
                    .build();
        }
        return downloadVoiceParam;
    }

    /**
     * Runs on ON_DESTROY when the component is registered as a lifecycle observer. The flag is set
     * before the cancel so that observers racing on IO threads stop reporting at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        destroyed = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        cancelAll();
    }

    /**
     * 使用SparseArray管理多个下载请求
     *
     * @param textContent    需要下载的语音文本内容
     * @param localPath      下载语音文件路径
     * @param callback       下载回调
     */
    public void downloadSpeech(String language, String textContent, String localPath, DownloadCallback callback) {
        // Null arguments end the call silently, with no callback at all.
        if (language == null) {
            return;
        }

        if (textContent == null) {
            return;
        }

        if (localPath == null) {
            return;
        }

        // This time stamp is the run's key in disposables and is tested by every later stage; two
        // runs started in the same millisecond would share one key.
        final long triggerTime = System.currentTimeMillis();

        // The text is split with a length limit of 300, and each piece becomes its own network
        // request.
        final String[] textArray = StringUtils.splitStringByLength(textContent, 300);
        if (textArray != null && textArray.length > 0) {
            int textSize = textArray.length;
            final int totalSize = textSize;

            Observable<PcmChunk>[] observables = new Observable[textSize];

            // The loop runs backwards, but each observable lands in slot i, so the array keeps
            // text order; the index carried in each PcmChunk is what restores order later.
            for (int i = textSize - 1; i >= 0; i--) {
                // The index is copied into a final local so the mapping lambda can label its
                // chunk. The PCM name joins the WAV's name and the current time with that index, so
                // pieces of one run, and of runs started in the same millisecond, get different files.
                final int index = i;
                Observable<PcmChunk> observable =
                        ApiClient.InstanceHolder.instance.downloadService
                                .downloadVoice(buildVoiceParam(language, textArray, i))
                                .map(body -> new PcmChunk(
                                        String.valueOf(index), body.byteStream(),
                                        StorageUtils.getPcmPath(new File(localPath).getName() + "_" + System.currentTimeMillis() + "_" + index)
                                ));
                observables[i] = observable;
            }

            // mergeArray subscribes to all pieces at once, so chunks arrive in completion order.
            // doOnNext writes each stream to its PCM file on an IO thread before onNext records
            // the path, so a recorded path points at a written file. A failure in any piece ends
            // the merge with onError, and onComplete is then not called.
            Observable.mergeArray(observables)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(data -> onWriteResult(triggerTime, callback, data))
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Object>() {
                        // Maps piece index to PCM path for this run only; each call to
                        // downloadSpeech creates a fresh observer.
                        SparseArray<String> results = new SparseArray<>();

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (destroyed) {
                                return;
                            }
                            // Registering the subscription is what makes the run visible to the
                            // later findDisposable checks. If destroyed is already set, nothing is
                            // stored, and every later stage stays silent.
                            storeDisposable(triggerTime, d);
                        }

                        @Override
                        public void onNext(Object data) {
                            if (destroyed) {
                                return;
                            }
                            // A missing key means cancelAll or cancelRecord removed this run, so
                            // the chunk is not recorded.
                            if (findDisposable(triggerTime) == null) {
                                return;
                            }
                            if (data instanceof PcmChunk) {
                                PcmChunk chunkData = (PcmChunk) data;
                                // The id is the decimal piece index written by the map step; -1 is
                                // only a fallback for an unparsable id.
                                int index = StringUtils.toInt(chunkData.id, -1);
                                String path = chunkData.path;
                                results.put(index, path);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (destroyed) {
                                return;
                            }
                            if (findDisposable(triggerTime) == null) {
                                return;
                            }

                            ArrayList<String> successResults = new ArrayList<>();
                            if (results.size() > 0) {
                                // Rebuilds text order from the index keys. For example, with three
                                // pieces finishing in the order 2, 0, 1, the list becomes path0,
                                // path1, path2.
                                for (int i = 0; i < totalSize; i++) {
                                    successResults.add(results.get(i));
                                }

                                // Drops the last seven characters, the length of a suffix such as
                                // "_03.wav". So "abc_03.wav" gives "abc", and files "abc_01.wav"
                                // to "abc_15.wav" other than the target itself are removed before
                                // the new WAV is written.
                                if (localPath.length() > 7) {
                                    String name = localPath.substring(0, localPath.length() - 7);
                                    for (int i = 1; i <= 15; i++) {
                                        String replaceName = String.format(Locale.getDefault(), "%s_%02d.wav", name, i);
                                        if (!replaceName.equals(localPath)) {
                                            File replaceFile = new File(replaceName);
                                            if (replaceFile.exists()) {
                                                replaceFile.delete();
                                            }
                                        }
                                    }
                                }

                                // The merge runs asynchronously; its callback is delivered later
                                // on the main thread.
                                mergeToWav(successResults, localPath, triggerTime, callback);
                            } else {
                                // Completion with no recorded pieces is reported as a download
                                // failure with code 500, posted to the main thread.
                                mainHandler.post(() -> {
                                    if (callback != null) {
                                        callback.onError(500, "下载失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error callbacks are posted to the main thread and are skipped when
                            // the run was destroyed or cancelled.
                            if (!destroyed && findDisposable(triggerTime) != null) {
                                mainHandler.post(() -> {
                                    if (callback != null) {
                                        callback.onError(500, "下载失败");
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Called from doOnNext on an IO thread for every chunk; writeStream catches write errors
     * itself.
     */
    private void onWriteResult(long triggerTime, DownloadCallback callback, Object data) throws Exception {
        writeStream(data, triggerTime, callback);
    }

    /**
     * Runs on the main thread through mainHandler.post, and checks the flag and key again because
     * the run may have been cancelled while the post was queued.
     */
    private void notifyWriteFailed(DownloadCallback callback, long triggerTime) {
        if (callback != null && !destroyed && findDisposable(triggerTime) != null) {
            callback.onError(401, "文件写入失败");
        }
    }

    /**
     * The map is read from IO threads, the main thread and the synchronized cancel methods, so
     * these accessors share the instance lock.
     */
    private synchronized Disposable findDisposable(long triggerTime) {
        return disposables.get(triggerTime);
    }

    private synchronized void storeDisposable(long triggerTime, Disposable d) {
        disposables.put(triggerTime, d);
    }


    /**
     * 给指定翻译记录下载音频
     *  @param record     翻译记录
     * @param isTranslate 是否下载译文
     *  @param filePath   下载语音文件路径
     * @param callback  下载回调
     */
    public void downloadRecordSpeech(
            TranslateRecord record, boolean isTranslate, String filePath, DownloadCallback callback
    ) {
        // The record's own time stamp is the key, which is what lets cancelRecord find this run.
        final long triggerTime = record.getTriggerTime();
        String allText = (isTranslate ? record.getContentTranslate() : record.getContentOrig());

        // The text is trimmed before splitting, so leading or trailing whitespace never becomes a
        // piece of its own.
        final String speechText = allText.trim();

        // The TTS code of the side being spoken picks the voice preference in buildVoiceParam.
        String language = isTranslate ? record.getLanguageTo().getTtsCode() : record.getLanguageFrom().getTtsCode();
        final String[] textArray = StringUtils.splitStringByLength(speechText, 300);
        if (textArray != null && textArray.length > 0) {
            int textSize = textArray.length;
            final int totalSize = textSize;

            Observable<PcmChunk>[] observables = new Observable[textSize];

            for (int i = textSize - 1; i >= 0; i--) {
                final int index = i;
                Observable<PcmChunk> observable = ApiClient.InstanceHolder.instance.downloadService
                        .downloadVoice(buildVoiceParam(language, textArray, i))
                        .map(body -> new PcmChunk(
                                String.valueOf(index), body.byteStream(),
                                StorageUtils.getPcmPath(new File(filePath).getName() + "_" + System.currentTimeMillis() + "_" + index)
                        ));

                observables[i] = observable;
            }

            Observable.mergeArray(observables)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(data -> onDownloadResult(triggerTime, callback, data))
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Object>() {
                        SparseArray<String> results = new SparseArray<>();

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (destroyed) {
                                return;
                            }
                            storeDisposable(triggerTime, d);
                        }

                        @Override
                        public void onNext(Object data) {
                            if (destroyed) {
                                return;
                            }
                            // Reads the key from the record again rather than from the captured
                            // time; both come from the same getter.
                            if (findDisposable(record.getTriggerTime()) == null) {
                                return;
                            }
                            if (data instanceof PcmChunk) {
                                PcmChunk chunkData = (PcmChunk) data;
                                int index = StringUtils.toInt(chunkData.id, -1);
                                String path = chunkData.path;
                                results.put(index, path);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!destroyed && findDisposable(record.getTriggerTime()) != null) {
                                mainHandler.post(() -> {
                                    if (callback != null) {
                                        callback.onError(500, "下载失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onComplete() {
                            Log.d("HdTtsDownloadComponent", "=========全部下载完成 ");
                            if (destroyed) {
                                return;
                            }
                            if (findDisposable(record.getTriggerTime()) == null) {
                                return;
                            }

                            ArrayList<String> successResults = new ArrayList<>();
                            if (results.size() > 0) {
                                for (int i = 0; i < totalSize; i++) {
                                    successResults.add(results.get(i));
                                }

                                // The same seven-character slice as in downloadSpeech.
                                if (filePath.length() > 7) {
                                    String name = filePath.substring(0, filePath.length() - 7);
                                    Log.d("HdTtsDownloadComponent", "=");
                                    for (int i = 1; i <= 15; i++) {
                                        // Names are built from the sliced path as in downloadSpeech,
                                        // so a path ending "true_123_05.wav" removes "true_123_01.wav"
                                        // to "true_123_15.wav" beside it, but not itself.
                                        String replaceName = String.format(Locale.getDefault(), "%s_%02d.wav",
                                                name, i);
                                        if (!replaceName.equals(filePath)) {
                                            File replaceFile = new File(replaceName);
                                            if (replaceFile.exists()) {
                                                replaceFile.delete();
                                            }
                                        }
                                    }
                                }

                                mergeToWav(successResults, filePath, triggerTime, callback);
                            } else {
                                mainHandler.post(() -> {
                                    if (callback != null) {
                                        callback.onError(500, "下载失败");
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * The doOnNext stage for record downloads; it writes the PCM file just as onWriteResult does.
     */
    private void onDownloadResult(long triggerTime, DownloadCallback callback, Object data) throws Exception {
        writeStream(data, triggerTime, callback);
    }

    /**
     * Emits true even when no SD card is mounted or the folder is absent, so observers cannot tell
     * a skipped clear from a done one.
     */
    public static void clearCacheFile(ObservableEmitter<Boolean> emitter) throws Exception {
        if (StorageUtils.isSdCardMounted()) {
            File wavFolder = new File(StorageUtils.wavDir);
            if (wavFolder.exists()) {
                StorageUtils.deleteRecursively(wavFolder);
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * 异步删除录音文件
     *
     * @param model    需要删除的文件绑定的翻译记录对应的model
     * @param observer 订阅
     */
    public void deleteRecordFilesAsync(TranslateRecord model, boolean isTranslate, Observer<Boolean> observer) {
        // 创建一个自定义的可观测源
        ObservableOnSubscribe<Boolean> source = emitter -> deleteRecordFiles(model, isTranslate, emitter);

        // 创建一个可观测对象并订阅这个可观测源
        new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer); // 订阅观察者
    }

    /**
     * 删除文件
     */
    public static void deleteRecordFiles(TranslateRecord model, boolean isTranslate, ObservableEmitter<Boolean> emitter) throws Exception {
        // Builds names from the flag and the time stamp. With isTranslate true and time 123, it
        // tries "true_123_01.wav" to "true_123_15.wav" in the WAV directory. It emits true if at
        // least one file was deleted, and false when none existed.
        String time = String.valueOf(model.getTriggerTime());
        boolean deleteResult = false;
        for (int i = 1; i <= 15; i++) {
            String name = String.format(Locale.getDefault(), "%s_%s_%02d.wav", isTranslate, time, i);
            File file = new File(StorageUtils.getWavPath(name));
            if (file.exists() && file.delete()) {
                deleteResult = true;
            }
        }
        emitter.onNext(deleteResult);
        emitter.onComplete();
    }

    /**
     * 异步清空语音文件目录
     * @param observer 订阅
     */
    public void clearAllFilesAsync(Observer<Boolean> observer) {
        // Deletion runs on an IO thread, and the observer is called on the main thread.
        ObservableOnSubscribe<Boolean> source = HdTtsDownloadComponent::clearCacheFile;

        // 创建一个可观测对象并订阅这个可观测源
        new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer); // 订阅观察者
    }

    /**
     * 取消全部下载
     */
    public synchronized void cancelAll() {
        // Disposes every stored run, then clears the map so each run's observers find no key and
        // stay silent.
        if (disposables != null) {
            for (int i = 0; i < disposables.size(); i++) {
                Disposable disposable = disposables.valueAt(i);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

    /**
     * 取消指定语音记录
     */
    public synchronized void cancelRecord(TranslateRecord record) {
        // Removes the key even when no subscription was stored or it was already disposed, so a
        // run started later for this record must subscribe again.
        if (disposables != null && record != null) {
            Disposable disposable = disposables.get(record.getTriggerTime());
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.remove(record.getTriggerTime());
        }
    }

    /**
     * Merges the PCM files, in list order, into one WAV at localPath on an IO thread, and reports
     * on the main thread. The callback fires only if the run is still alive and its key still
     * stored.
     */
    public final void mergeToWav(List<String> successResults, String localPath, long triggerTime, DownloadCallback callback) {

        ObservableOnSubscribe<Boolean> source = emitter -> {
            // A false result from the merge is sent as a value, not an error, so it reaches onNext
            // and becomes onMergeFailed.
            boolean mergePCMFilesResult = PcmToWav.mergePCMFilesToWAVFile(successResults, localPath);
            if (mergePCMFilesResult) {
                emitter.onNext(true);
            } else {
                emitter.onNext(false);
            }
            emitter.onComplete();
        };

        new ObservableCreate<>(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean mergeFileSuccess) {
                        if (!destroyed && findDisposable(triggerTime) != null) {
                            if (mergeFileSuccess) {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onMergeFailed(500, "语音合成失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null && !destroyed && findDisposable(triggerTime) != null) {
                            callback.onMergeFailed(500, "语音合成失败");
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Copies one chunk's stream into its PCM path in 1 KB reads. The inner finally closes the
     * network stream even when opening or writing the file fails.
     */
    public final void writeStream(Object data, long triggerTime, DownloadCallback callback) {
        if (!destroyed && findDisposable(triggerTime) != null) {
            if (data instanceof PcmChunk) {
                PcmChunk chunkData = (PcmChunk) data;
                String path = chunkData.path;
                try {
                    try (FileOutputStream fos = new FileOutputStream(path)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = chunkData.stream.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                    } finally {
                        chunkData.stream.close();
                    }
                } catch (Exception exception) {
                    // Disposing does not remove the key, so the run's observers stop receiving
                    // events but their key checks still pass.
                    exception.printStackTrace();
                    // The write error is posted to the main thread, and the run is disposed so no
                    // merge follows.
                    mainHandler.post(() -> notifyWriteFailed(callback, triggerTime));
                    Disposable disposable = findDisposable(triggerTime);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        }
    }
}
