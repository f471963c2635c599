package app.translate.listener

import androidx.lifecycle.Observer
import app.analytics.StreamTextReader
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.ui.activity.EditTransResultActivity
import java.io.FileInputStream

/** Shows the record's original or translated text (files named by the record) in the editor, as the text being edited. */
class OperateRecordObserver(private val activity: EditTransResultActivity) : Observer<FileTranslateRecord?> {
    override fun onChanged(record: FileTranslateRecord?) {
        if (record == null) return
        val path = if (activity.isTransPart) record.translateText else record.originalText
        try {
            activity.originalText = FileInputStream(path).use { StreamTextReader.readText(it) }
            activity.translateRecord = record
            activity.dataBinding.etContent.setText(activity.originalText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
