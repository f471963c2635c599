package com.elretra.cameratranslator.ui.fragment

import app.analytics.EventTracker
import app.trans.ui.binding2.CameraImageBinding
import app.ui.binding2.CheckTextPagerBinding
import com.elretra.cameratranslator.model.bean.RCWordsPosition

/**
 * Names the text-check screen (/app/checkText) reads its binding by. Which generic field is which view
 * is read from `CheckTextBinding`'s click wiring: the back layout calls onBack, `buttonRight` onPre,
 * `buttonLeft` goToNext, `titleText` clear (select all / clear) and `subtitleText` onCheck; the
 * counter is the one plain text view.
 */
val CheckTextPagerBinding.tvCancel get() = titleText
val CheckTextPagerBinding.ivPre get() = buttonRight
val CheckTextPagerBinding.ivNext get() = buttonLeft
val CheckTextPagerBinding.tvPageIndex get() = counterText
val CheckTextPagerBinding.tvCheck get() = subtitleText
val CameraImageBinding.boxView get() = imageView

/** A click ([action]) on the page [title]. */
fun EventTracker.trackEvent(title: String, action: String) = clickEvent(title, name = action)

/** A word's selection, under the name the page's set-up uses. */
var RCWordsPosition.isSelected: Boolean
    get() = selected
    set(value) { selected = value }
