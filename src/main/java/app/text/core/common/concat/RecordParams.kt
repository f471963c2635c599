package app.text.core.common.concat

import com.alibaba.android.arouter.facade.Postcard
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/** The extras a record screen reads: the record as a Parcelable under [key], and one flag. */
object RecordParams {
    fun putRecord(record: RCOcrRecordBean, postcard: Postcard, key: String, flagKey: String, flag: Boolean): Postcard =
        postcard.withParcelable(key, record).withBoolean(flagKey, flag)
}
