/*
 * Handles selection events carrying a PutExtraViewModelBean, and the cast fails for any other
 * value. Unless the event is bound for another activity, it clears the album's selection map and
 * refreshes the list. For a real position, it then selects that item again.
 */
package app.media.album

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity
import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean
import java.util.LinkedHashMap

class MediaAlbumSelectObserver<T>(private val activity: MediaAlbumNewActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val bean = value as PutExtraViewModelBean
        if (!bean.isToAcitivity) {
            val position = bean.position
            activity.viewModel.mediaById.value = LinkedHashMap()
            activity.adapter.notifyDataSetChanged()
            // A position of -1 leaves the album cleared with nothing selected.
            if (position != -1) {
                val currentItem = bean.list[position]
                activity.mediaItem = currentItem
                activity.selectedPosition = position
                activity.needsReset = true
                MediaAlbumNewActivity.toggleSelection(activity, currentItem, position, false)
            }
        }
    }
}
