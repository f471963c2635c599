/*
 * Reacts to a Boolean change flag by reloading the activity's free-item adapter from its freeBeans
 * list and redrawing it; a false value leaves the adapter untouched.
 */
package app.media.album

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity

/**
 * 相册列表观察者
 */
class AlbumListObserver(private val activity: MediaAlbumNewActivity): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val change = t as Boolean
        if (change) {
            val adapterFree = activity.adapterFree
            val freeBeans = activity.freeBeans
            adapterFree.items.clear()
            adapterFree.items = freeBeans
            adapterFree.notifyDataSetChanged()
        }
    }
}
