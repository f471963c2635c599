package app.media.album;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

import reactive.core.RecordEmitter;
import reactive.core.RecordSource;

public final class LoadAllRecordsSource implements RecordSource {

    public static final LoadAllRecordsSource INSTANCE = new LoadAllRecordsSource();

    @Override
    public final void subscribe(RecordEmitter recordEmitter) {
        DataBaseMgr manager = DataBaseMgr.getInstance();
        boolean isNation = TextHomeNewActivity.isNation;
        List<TranslateRecord> records = manager.getAllRecords(false, isNation);
        ObservableCreate.CreateEmitter emitter = (ObservableCreate.CreateEmitter) recordEmitter;
        emitter.onNext(records);
        emitter.onComplete();
    }
}
