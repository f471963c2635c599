/*
 * Loads the text file referenced by a FileTranslateRecord into the editor and seeds the activity's
 * step history with it. isTransPart decides whether the translated or the original path is read.
 * The editor's resulting text becomes extraText, pendingText and a new entry in steps, and
 * currentStep is set to 0.
 */
package app.media.album

import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.StreamTextReader
import com.hd.trans.db.bean.FileTranslateRecord
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity
import java.io.FileInputStream

/**
 * 文件翻译记录观察者
 */
class FileTranslateRecordObserver(private val activity: EditTransResultNewActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        activity.fileTranslateRecord = t as FileTranslateRecord
        val path: String = if (activity.isTransPart) {
            activity.fileTranslateRecord!!.translateText
        } else {
            activity.fileTranslateRecord!!.originalText
        }
        try {
            val fileInputStream = FileInputStream(path)
            activity.originalText = StreamTextReader.readText(fileInputStream)
            activity.binding.etContent.setText(activity.originalText)
            activity.extraText = activity.binding.etContent.getText().toString()
            activity.pendingText = activity.extraText
            activity.steps.add(activity.extraText)
            println("updateSteps steps[0] :" + activity.steps[0])
            activity.currentStep = 0
        } catch (e: Exception) {
            e.printStackTrace()
            activity.extraText = activity.binding.etContent.getText().toString()
            activity.pendingText = activity.extraText
            activity.steps.add(activity.extraText)
            activity.currentStep = 0
            Toast.makeText(activity, R.string.open_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
