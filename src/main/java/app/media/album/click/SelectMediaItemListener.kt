/*
 * Toggles a tapped media item in the selection map held by the activity's view model. An item that
 * is already selected is removed. Otherwise entries are removed, first in the map's iteration
 * order, until the size is below maxCount, and then the item is added. The map is then reassigned
 * to its holder, and the adapter rows of the tapped item and of each removed item are refreshed.
 */
package app.media.album.click

import android.view.View
import com.elretra.album.bean.MediaItem
import app.ui.adapter.AlbumItemClickListener
import com.hd.trans.files.aty.MediaAlbumActivity

class SelectMediaItemListener<M>(val activity: MediaAlbumActivity) :
    AlbumItemClickListener<MediaItem> {
    override fun onItemChildClick(view: View, data: MediaItem, position: Int) {
        val mediaItem = data
        val selectedMap = activity.getViewModel().mediaById
        // If the map holds no value yet, the tap is ignored.
        val selectedMapValue = selectedMap.value ?: return
        val isSelected: Boolean
        if (selectedMapValue.containsKey(mediaItem.mediaId)) {
            selectedMapValue.remove(mediaItem.mediaId)
            isSelected = false
        } else {
            // Drop the oldest selections until there is room for the new one
            while (selectedMapValue.size >= activity.maxCount) {
                val entry = selectedMapValue.entries.iterator().let {
                    if (it.hasNext()) it.next() else null
                }
                if (entry != null) selectedMapValue.remove(entry.key)
                val adapter = activity.getAdapter()
                val value = entry?.value
                for (j in 0 until adapter.items.size) {
                    // Identity comparison locates the removed item's row so that only that row
                    // redraws.
                    if (adapter.items[j] === value) {
                        adapter.notifyItemChanged(j)
                        break
                    }
                }
            }
            selectedMapValue[mediaItem.mediaId] = mediaItem
            isSelected = true
        }
        selectedMap.value = selectedMapValue
        view.isSelected = isSelected
        activity.getAdapter().notifyItemChanged(position)
    }
}
