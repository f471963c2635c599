package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elretra.cameratranslator.R

/**
 * The multi-image OCR screen's first-visit hint that pages are sorted by dragging (stood nowhere;
 * written from its one caller): pop_image_drag_guide over the screen, gone on a tap.
 */
class ImageDragGuidePopup(activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_image_drag_guide, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
) {
    /** The view the hint is shown over: the screen's window. */
    val anchorView: View = activity.window.decorView

    init {
        contentView.setOnClickListener { dismiss() }
    }
}
