/*
 * Handles a tap on a thumbnail strip item by moving the preview pager to the page of the same
 * media item.
 */
package com.elretra.album.ui

import album.ui.data.binding.AlbumBaseBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.preview.ImagePreviewFragment
import com.elretra.album.bean.MediaItem
import kotlin.jvm.internal.Lambda

class ImagePreviewStripItemClick(
    private val binding: AlbumBaseBinding,
    private val fragment: ImagePreviewFragment,
    private val layoutManager: LinearLayoutManager
) :
    Lambda<Unit>(3), Function3<MediaItem, Int, Int, Unit> {
    override fun invoke(clickedItem: MediaItem, position: Int, viewType: Int): Unit {

        val item: MediaItem = clickedItem

        // The page index comes from an equality lookup in imageList, not from the strip position.
        // indexOf returns the first match, or -1 when the item is absent, which leaves the pager
        // where it is.
        item.let { mediaItem ->
            val targetIndex: Int =
                fragment.imageList.indexOf(mediaItem)


            if (targetIndex >= 0) {
                binding.viewPager.setCurrentItem(targetIndex)

            }
        }
    }
}
