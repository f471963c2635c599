package app.widget.view.common.ktx.base.ext

import android.view.View
import android.widget.SeekBar
import app.ocr.listener.SeekBarListener

/** VISIBLE or GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Tells [block] each new progress the user drags the bar to (the first commit's SeekBarListener). */
fun SeekBar.setOnProgressChangedListener(block: (Int) -> Unit) {
    setOnSeekBarChangeListener(SeekBarListener(block))
}

/** Whether the view is VISIBLE. */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Tells [block] the position of each page the pager settles on. */
fun androidx.viewpager.widget.ViewPager.setOnPageChangeListener(block: (Int) -> Unit) {
    addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = block(position)
    })
}
