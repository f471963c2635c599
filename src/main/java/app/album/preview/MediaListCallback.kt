/*
 * Interface for receiving the selected media list when the selection changes.
 */
package app.album.preview

import com.elretra.album.bean.MediaItem

interface MediaListCallback {
    fun onSelectionChanged(list: ArrayList<MediaItem>)
}
