/*
 * Deletes the cached wav segments of one record and emits a single Boolean before completing, so
 * callers get the outcome through a one-shot observable.
 */
package app.translator.common.module.tools.helper.tts;

import com.hd.trans.db.bean.TranslateRecord;

import app.translator.common.module.tools.util.TtsCache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.Locale;

/**
 * 删除该记录缓存的wav分段文件,发送最后一次删除的结果
 */
public final class TtsDownloadSource implements ObservableOnSubscribe<Boolean> {

    public final TranslateRecord record;
    public final boolean isSource;

    public TtsDownloadSource(TranslateRecord record, boolean isSource) {
        this.record = record;
        this.isSource = isSource;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> e) {
        boolean isSuccess = cleanFile(record, isSource);
        e.onNext(isSuccess);
        e.onComplete();
    }

    /**
     * 删除 TtsCache 目录下该记录的wav文件
     */
    private boolean cleanFile(TranslateRecord record, boolean isSource) {
        boolean isDelete = false;
        String trigger = String.valueOf(record.getTriggerTime());
        // Each name has the form "<isSource>_<triggerTime>_NN.wav" for NN from 01 to 15, resolved
        // through TtsCache.getPath. Each pass overwrites isDelete, so if files 01 to 03 are
        // deleted and there is no file 15, the result is false.
        for (int i = 1; i <= 15; i++) {
            String fileName = TtsCache.getPath(String.format(Locale.getDefault(), "%s_%s_%02d.wav", isSource, trigger, i));
            File file = new File(fileName);
            isDelete = file.exists() ? file.delete() : false;
        }
        return isDelete;
    }
}
