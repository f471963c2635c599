/*
 * Shows how many media items are selected out of maxSelectCount, and enables the count view only
 * while at least one item is selected.
 */
package app.media.album

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity

/**
 * 已选媒体数量观察者
 */
class SelectedCountObserver(private val activity: MediaAlbumNewActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        // The observed value must be a LinkedHashMap; only its size is used, and its keys and
        // values are ignored.
        val selectedMedia = result as LinkedHashMap<*, *>
        activity.binding.videoSelectedCountTv.text = activity.getString(
            R.string.album_selected,
            selectedMedia.size,
            activity.maxSelectCount
        )
        activity.binding.videoSelectedCountTv.isEnabled = selectedMedia.size > 0
    }
}
