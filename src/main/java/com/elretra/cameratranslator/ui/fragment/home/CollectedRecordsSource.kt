/*
 * Reads the collected translation records from the database when subscribed, emits them as a
 * single list, then completes.
 */
package com.elretra.cameratranslator.ui.fragment.home

import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.TranslateRecord
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object CollectedRecordsSource : ObservableOnSubscribe<List<TranslateRecord>> {

    override fun subscribe(emit: ObservableEmitter<List<TranslateRecord>>) {
        val recordList = DataBaseMgr.getInstance().collectedRecords
        emit.onNext(recordList)
        emit.onComplete()
    }
}
