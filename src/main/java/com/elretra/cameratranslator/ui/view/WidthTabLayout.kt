package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The scan screen's tab strip: a TabLayout whose indicator is drawn at a set width under each tab. */
class WidthTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    /** Draws the indicator [width] px wide, centred under the selected tab's content. */
    fun setTabIndicatorWidth(width: Int) {
        isTabIndicatorFullWidth = false
        setSelectedTabIndicator(android.graphics.drawable.GradientDrawable().apply { setSize(width, 0) })
    }
}
