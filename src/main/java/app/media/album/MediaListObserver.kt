/*
 * Observes a nullable list of albums and appends it to the album popup adapter's albums. A null
 * value adds nothing. Existing albums are not removed, so each emission adds to them.
 */
package app.media.album

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity
import com.elretra.album.bean.Album

class MediaListObserver<T>(private val activity: MediaAlbumNewActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val items = o as List<Album>?
        val adapter = activity.mAlbumPop.adapter
        adapter.albums.let {
            if (items != null) {
                it.addAll(items)
            } else {
                it.addAll(ArrayList())
            }
        }
    }
}
