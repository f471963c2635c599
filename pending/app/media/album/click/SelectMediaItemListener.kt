package app.media.album.click

import android.view.View
import com.hd.trans.db.bean.MediaItem
import com.hd.trans.files.adapter.BaseAdapter
import com.hd.trans.files.aty.MediaAlbumActivity

class SelectMediaItemListener<M>(val activity: MediaAlbumActivity) :
    BaseAdapter.OnItemChildClickListener<M> {
    override fun onItemChildClick(view: View, data: M, position: Int) {
        // Unchecked cast: data that is not a MediaItem throws ClassCastException.
        val mediaItem = data as MediaItem
        val selectedMap = activity.viewModel.selectedMediaItemMap
        val selectedMapValue = selectedMap.value ?: return
        val isSelected: Boolean
        // The map is keyed by id, so tapping an already selected item deselects it.
        if (selectedMapValue.containsKey(mediaItem.id)) {
            selectedMapValue.remove(mediaItem.id)
            isSelected = false
        } else {
            // Drop the oldest selections until there is room for the new one
            while (selectedMapValue.size >= activity.maxCount) {
                // Takes the first entry in the map's iteration order.
                val entry = selectedMapValue.entries.iterator().let {
                    if (it.hasNext()) it.next() else null
                }
                if (entry != null) selectedMapValue.remove(entry.key)
                val adapter = activity.adapter
                val value = entry?.value
                for (j in 0 until adapter.mediaItems.size) {
                    // Matches by identity and refreshes only the row holding that same object.
                    if (adapter.mediaItems[j] === value) {
                        adapter.notifyItemChanged(j)
                        break
                    }
                }
            }
            selectedMapValue[mediaItem.id] = mediaItem
            isSelected = true
        }
        // Reassigns the mutated map so observers see the in-place change.
        selectedMap.value = selectedMapValue
        view.isSelected = isSelected
        activity.adapter.notifyItemChanged(position)
    }
}
