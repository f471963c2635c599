package com.elretra.cameratranslator.ui.fragment

import androidx.viewpager.widget.ViewPager
import com.elretra.cameratranslator.router.RouterUtils

/**
 * The ticket crop's steps on one page of its pager: 上一张 turns to the page before, 跳过 leaves this
 * page as it is and turns to the next, 重拍 opens the retake camera, whose picture (KEY_REMAKE_PHOTO)
 * the crop screen puts on this page.
 */
class CropPresenter(private val page: RCCropImageInnerFragment) {

    private val pager get() = page.requireView().parent as ViewPager

    fun previous() {
        pager.currentItem = page.index - 1
    }

    fun retake() = RouterUtils.toUpdateImage(page.requireBetterActivity())

    fun skip() {
        pager.currentItem = page.index + 1
    }
}
