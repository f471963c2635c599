/*
 * Loads a file translation record into the result screen.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.framework.rom.IOUtils
import com.hd.trans.ui.activity.TextFileTranResultActivity
import java.io.FileInputStream

class FileTranslateRecordObserver<T>(private val activity: TextFileTranResultActivity) : Observer<T> {
    override fun onChanged(fileTranslateRecord: T) {
        fileTranslateRecord as FileTranslateRecord
        // The record is stored on the activity first, so the lines below and
        // TextFileTranslateCallback read this same record.
        activity.fileTranslateRecord = fileTranslateRecord
        // The languages are set before the files are read, so they stay updated even if reading
        // fails.
        activity.dataModel.languageFrom.value = fileTranslateRecord.textLanguageFrom
        activity.dataModel.languageTo.value = fileTranslateRecord.textLanguageTo
        // originalText and translateText hold file paths, not the texts themselves.
        val original = activity.fileTranslateRecord.originalText
        val translate = activity.fileTranslateRecord.translateText
        try {
            // The nested use blocks close both streams, even on error.
            FileInputStream(original).use { originStream ->
                FileInputStream(translate).use { translateStream ->
                    val originalString = IOUtils.toString(originStream)
                    val translateString = IOUtils.toString(translateStream)
                    activity.dataBinding.etOrigin.text = originalString
                    activity.dataBinding.etResult.text = translateString
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing file, is only printed, and both text views keep their
            // previous contents.
            e.printStackTrace()
        }
    }
}
