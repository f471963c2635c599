/*
 * RxJava observer that waits for its stream to complete and then asks the voice activity, reached
 * through the holder, to translate the stored record. Emitted values and errors are not acted on,
 * so a stream that ends in error never calls translateRecord.
 */
package app.translate.core.ui.tools.home;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import app.translate.ui.home.ActivityHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TranslateRecordCallback implements Observer {
    public final ActivityHolder holder;
    public final TranslateRecord record;

    public TranslateRecordCallback(ActivityHolder holder, TranslateRecord record) {
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than a Boolean.
        Boolean result = (Boolean) o;
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {
        VoiceHomeTwoNewActivity activity = holder.activity;
        Limit4UseListenner todayLimit4UseListenner = VoiceHomeTwoNewActivity.limitListener;
        activity.translateRecord(record);
    }
}
