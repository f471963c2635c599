package app.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.ui.activity.PictureTransHistoryActivity

/** Shows the photo translation records the model has loaded, newest first, in the history list. */
class RecordListObserver(private val activity: PictureTransHistoryActivity) : Observer<List<FileTranslateRecord>?> {
    override fun onChanged(value: List<FileTranslateRecord>?) {
        activity.adapter.setNewInstance(value?.toMutableList() ?: mutableListOf())
    }
}
