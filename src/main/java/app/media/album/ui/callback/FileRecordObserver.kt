/*
 * Shows a stored document translation: onChanged keeps the FileTranslateRecord on the activity and
 * pushes its languages into the view model. It then reads the original and translated text files
 * named in the record into the two editors.
 */
package app.media.album.ui.callback

import androidx.lifecycle.Observer
import app.analytics.StreamTextReader
import com.hd.trans.db.bean.FileTranslateRecord
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity
import java.io.FileInputStream

/**
 * 文档翻译结果页的翻译记录数据更新
 */
class FileRecordObserver<T>(val activity: TextFileTranResultNewActivity) : Observer<T> {

    override fun onChanged(t: T) {
        t as FileTranslateRecord

        activity.fileTranslateRecord = t
        activity.apply {
            mDataModel.languageFrom.value = t.textLanguageFrom
            mDataModel.languageTo.value = t.textLanguageTo

            // These read the record assigned above, so that assignment must come first.
            val originPath = fileTranslateRecord.originalText
            val resultPath = fileTranslateRecord.translateText
            try {
                val origin = FileInputStream(originPath).use { StreamTextReader.readText(it) }
                val result = FileInputStream(resultPath).use { StreamTextReader.readText(it) }
                mDataBinding.etOrigin.setText(origin)
                mDataBinding.etResult.setText(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
