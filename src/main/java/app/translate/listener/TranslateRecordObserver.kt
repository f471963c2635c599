/*
 * Restores a saved FileTranslateRecord into the activity. It stores the record and its original
 * and translated file paths, puts its languages into the model, and then calls showImage(true).
 */
package app.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.ui.activity.PictureTransResultActivity

class TranslateRecordObserver<T>(private val activity: PictureTransResultActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Expects every value to be a non-null FileTranslateRecord; the cast throws for anything
        // else.
        val fileTranslateRecord: FileTranslateRecord = value as FileTranslateRecord
        activity.fileTranslateRecord = fileTranslateRecord
        activity.filePath = fileTranslateRecord.originalFilePath
        activity.translatedFilePath = fileTranslateRecord.translateFilePath
        activity.mDataModel.setLanguageFrom(fileTranslateRecord.fileLanguageFrom)
        activity.mDataModel.setLanguageTo(fileTranslateRecord.fileLanguageTo)
        activity.showImage(true)
    }

}
