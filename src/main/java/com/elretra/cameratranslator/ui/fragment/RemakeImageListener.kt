/*
 * Replaces the image on the pager's current page with the remade one from the event, then clears
 * that page's earlier crop state so the page is processed anew.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCEvent
import java.util.UUID

    internal class RemakeImageListener(
        private val fragment: CropMoreFragment
    ) : Function1<RCEvent.RemakeImage, Unit> {
        override fun invoke(event: RCEvent.RemakeImage) {
            // The pager's current position is also the index into the adapter's dataList.
            val currentPager: Int =
                fragment.mDataBinding.vpCropMore.getCurrentItem()

            // Reset the current page to the remade image so it is cropped again
            fragment.adapter.dataList[currentPager].run {
                // A new random id marks the entry as a different image.
                id = UUID.randomUUID().toString()
                this.originalFile = event.image
                cropFile = ""
                taskTag = ""
                points = arrayListOf()
                rotate = 0
                downloadUrl = ""
                isCropAll = true
            }
            // A full refresh redraws the reset page.
            fragment.adapter.notifyDataSetChanged()
        }
    }
