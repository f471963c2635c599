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
