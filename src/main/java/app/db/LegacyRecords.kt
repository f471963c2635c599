package app.db

import android.text.TextUtils
import android.util.Base64
import com.elretra.cameratranslator.db.RCFileItem
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCRecordType

/**
 * One row of the legacy "crop" table (bookmarks.db): an image page of the legacy file fatherId.
 */
class CropItem {
    var id: Int = 0
    var fatherId: Int = 0
    var name: String = ""
    var initPath: String = ""
    var alterPath: String = ""
}

/** A legacy column value: Base64 text decoded, or "" when the column is empty or not Base64. */
fun decodeField(value: String?): String {
    if (TextUtils.isEmpty(value)) return ""
    return try {
        String(Base64.decode(value!!.toByteArray(), Base64.DEFAULT))
    } catch (e: IllegalArgumentException) {
        value!!
    }
}

/**
 * A legacy file row as an OCR record: its crop rows become the pages (original and cropped image),
 * in id order.
 */
fun toRecordBean(item: RCFileItem, crops: List<CropItem>): RCOcrRecordBean {
    val name = if (!TextUtils.isEmpty(item.recordRealname)) item.recordRealname
    else if (!TextUtils.isEmpty(item.fileName)) item.fileName else ""
    val record = RCOcrRecordBean(
        recordName = name,
        recordType = RCRecordType.FILE,
        createTime = if (item.time > 0) item.time else System.currentTimeMillis()
    )
    record.updateTime = record.createTime
    record.ocrResult = crops.filter { it.fatherId == item.id }.sortedBy { it.id }.mapIndexed { index, crop ->
        RCOcrResultBean(recordId = record.id, originalFile = crop.initPath, cropFile = crop.alterPath).also {
            it.sortIndex = index
        }
    }
    return record
}
