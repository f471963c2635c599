package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The office preview's document area: the page adds a file reader view into it for each file it opens. */
class SuperFileView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Removes the reader views of the file shown before, so the next file opens in a fresh reader. */
    fun tbsReset() {
        removeAllViews()
    }
}
