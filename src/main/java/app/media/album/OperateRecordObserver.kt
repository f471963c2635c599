package app.media.album

import androidx.lifecycle.Observer
import app.analytics.StreamTextReader
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity
import com.hd.trans.db.bean.FileTranslateRecord
import java.io.FileInputStream

/**
 * The record being edited arrived: the text to edit (the translation or the original, as the
 * caller asked) is read from its file and becomes the first undo step.
 */
class OperateRecordObserver(private val activity: EditTransResultNewActivity) : Observer<FileTranslateRecord?> {
    override fun onChanged(value: FileTranslateRecord?) {
        activity.fileTranslateRecord = value
        val path = if (activity.isTransPart) value?.translateText else value?.originalText
        val text = try {
            if (path.isNullOrEmpty()) "" else StreamTextReader.readText(FileInputStream(path))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        activity.originalText = text
        activity.binding.etContent.setText(text)
        activity.steps = mutableListOf(text)
        activity.currentStep = 0
        activity.pendingText = text
        activity.updateStepButtons()
    }
}
