/*
 * RxJava source that reads all translation records from DataBaseMgr, passing false and the
 * activity's static isNation flag. It emits the list once and then completes.
 */
package app.media.album;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;


public final class LoadAllRecordsSource implements ObservableOnSubscribe<Object> {

    /**
     * The source holds no state, so one shared instance serves every subscription.
     */
    public static final LoadAllRecordsSource INSTANCE = new LoadAllRecordsSource();

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        DataBaseMgr manager = DataBaseMgr.getInstance();
        // The flag is read at subscribe time, so each subscription uses its value at that moment.
        boolean isNation = TextHomeNewActivity.isNation;
        List<TranslateRecord> records = manager.getAllRecords(false, isNation);
        emitter.onNext(records);
        emitter.onComplete();
    }
}
