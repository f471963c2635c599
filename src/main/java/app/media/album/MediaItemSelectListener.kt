/*
 * On an item click, this casts the clicked item to MediaItem and records the selected id and the
 * item on the activity. It then calls MediaAlbumNewActivity.toggleSelection with true. The cast
 * throws if the item is not a MediaItem.
 */
package app.media.album

import com.elretra.album.bean.MediaItem
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity
import app.ui.adapter.ItemSelectClickListener

class MediaItemSelectListener<M>(private val activity: MediaAlbumNewActivity) : ItemSelectClickListener<M> {
    override fun onItemClick(position: Int, items: M, selectedId: Int) {
        val item = items as MediaItem
        activity.selectedPosition = selectedId
        activity.mediaItem = item
        MediaAlbumNewActivity.toggleSelection(activity, item, selectedId, true)
    }
}
