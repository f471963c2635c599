/*
 * Each time the observed value changes, it copies a FileTranslateRecord's file paths and language
 * pair onto the activity and its mDataModel, then redraws with showPicture(true).
 */
package app.media.album

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.FileTranslateRecord
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity

class RecordObserver<T>(private val activity: PictureTransResultNewActivity) : Observer<Any?> {
    override fun onChanged(`object`: Any?) {
        val record = `object` as FileTranslateRecord?
        activity.fileTranslateRecord = record
        // A null value throws here at the !!, after fileTranslateRecord has already been set to
        // null.
        activity.filePath = record!!.getOriginalFilePath()
        activity.translatedPath = record.getTranslateFilePath()
        activity.mDataModel.setLanguageFrom(record.getFileLanguageFrom())
        activity.mDataModel.setLanguageTo(record.getFileLanguageTo())
        activity.showPicture(true)
    }
}
