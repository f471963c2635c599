package com.elretra.album

import android.app.Activity
import com.elretra.album.bean.MediaItem

/**
 * Hooks between the album picker and the app: [resultListener] gets the picked items, [callback]
 * hears which album entry was used (for analytics).
 */
object AlbumHelper {
    @JvmStatic
    var callback: ((String) -> Unit)? = null

    /** The album's loaded items, which the picture preview pages through. */
    @JvmStatic
    var mediaList: List<MediaItem>? = null

    @JvmStatic
    var resultListener: ((Activity, ArrayList<*>) -> Unit)? = null

    /** The album has handed its pick on: its screen [activity] closes and its result listener is dropped. */
    /** Tells [callback] which album action was used (for analytics). */
    @JvmStatic
    fun trackAction(name: String) {
        callback?.invoke(name)
    }

    @JvmStatic
    fun clear(activity: Activity) {
        resultListener = null
        activity.finish()
    }
}
