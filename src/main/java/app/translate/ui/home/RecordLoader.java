/*
 * Emits the full list of translation records from the database as one item and then completes, as
 * the source of an RxJava Observable. The shared INSTANCE holds no state.
 */
package app.translate.ui.home;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 翻译记录数据源 — 从 {@link DataBaseMgr} 获取全部翻译记录
 * 用于 RxJava 链式流水线的数据加载阶段
 */
public final class RecordLoader implements ObservableOnSubscribe<List<TranslateRecord>> {
    public static final RecordLoader INSTANCE = new RecordLoader();

    @Override
    public void subscribe(ObservableEmitter<List<TranslateRecord>> emitter) {
        Limit4UseListenner listener = VoiceHomeTwoNewActivity.limitListener;
        // The database read runs on the thread that subscribes, and getAllRecords is called with
        // true.
        List<TranslateRecord> records = DataBaseMgr.getInstance().getAllRecords(true);
        // An exception thrown before this point reaches subscribers through onError, as
        // Observable.create delivers it.
        emitter.onNext(records);
        emitter.onComplete();
    }
}
