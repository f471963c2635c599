/*
 * Shows the current page as a one-based "n/total" counter, with total taken from the activity's
 * result list size, then posts the zero-based position on the "KEY_IMAGE_PAGE_CHANGE" bus channel;
 * position 0 of 5 reads "1/5".
 */
package com.elretra.cameratranslator.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import app.ui.main.view.fragment.MultipleFullImagePreviewActivity
import app.ui.main.binding2.MultipleImageBinding

class ImagePageChangeCallback(private val binding: MultipleImageBinding, private val activity: MultipleFullImagePreviewActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        binding.tvText.text = StringBuilder().append(position + 1).append('/').append(activity.resultBeanList.size).toString()
        LiveEventBus.get("KEY_IMAGE_PAGE_CHANGE").post(RCEvent.UpdateImagePage(position))
    }
}
