package com.elretra.cameratranslator.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollControlLinerLayoutManager(context: Context?) : LinearLayoutManager(context) {
    var horizontalScrollEnabled = true
    var verticalScrollEnabled = true
    /** Set when a page's signs change (the sign screen marks it; nothing reads it back). */
    var dirty = false

    /**
     * Both checks must pass, so a flag cannot turn on scrolling along an axis the orientation
     * excludes.
     */
    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && horizontalScrollEnabled
    }

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && verticalScrollEnabled
    }
}
