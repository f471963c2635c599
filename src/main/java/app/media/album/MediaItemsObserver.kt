/*
 * Observes a list of MediaItem, stores it on the activity and replaces the adapter's items with
 * it. It creates the adapter list when that list is null, then redraws the whole adapter.
 */
package app.media.album

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity
import com.elretra.album.bean.MediaItem

class MediaItemsObserver<T>(private val activity: MediaAlbumNewActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val items = o as List<MediaItem>
        activity.mediaItems = items
        val adapter = activity.adapter
        if (adapter.items == null) {
            adapter.items = ArrayList()
        }
        // Clearing before addAll leaves the adapter holding exactly the new items.
        adapter.items?.clear()
        adapter.items?.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
