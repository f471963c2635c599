/*
 * Reacts to a new selection count by relabelling and enabling the import button and syncing the
 * select button with the page currently shown in the preview. The fragment supplies the limits,
 * the list and the current position, and the binding receives the results.
 */
package com.elretra.album.ui

import album.ui.data.binding.AlbumBaseBinding
import app.album.preview.ImagePreviewFragment
import com.elretra.album.R
import com.elretra.album.bean.MediaItem
import kotlin.jvm.internal.Lambda

class ImagePreviewCountObserver(
    private val fragment: ImagePreviewFragment,
    private val binding: AlbumBaseBinding
) :
    Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(selectedCount: Int) {

        selectedCount.let { pagerType ->

            val btnText: String = if (fragment.minNum == 1 &&
                fragment.countLiveData.value == 0
            ) {
                fragment.getString(R.string.sdk_import)
            } else {
                val formatString =
                    fragment.getString(R.string.sdk_album_import)
                // With selectedCount 2 and maxNum 9, the format string receives "2/9".
                String.format(
                    formatString,
                    "$pagerType/${fragment.maxNum}"
                )
            }

            binding.importButton.text = btnText


            val index: Int = fragment.position
            // This is null when the list is empty or the position is past its end, and then both
            // buttons below keep their previous state.
            val item: MediaItem? = fragment.imageList.let { if (it.isNotEmpty() && index < it.size) it[index] else null }

            item?.let { mediaItem ->
                binding.selectButton.isSelected = fragment.checkViewModel.isItemSelected(mediaItem)

                // With minNum 1 the button stays enabled even at a count of 0, while with minNum 3
                // it needs at least 3 selections.
                binding.importButton.isEnabled =
                    pagerType >= fragment.minNum || fragment.minNum == 1
            }
        } // let
    }
}
