/*
 * A SeekBar whose touch input can be switched off at runtime with the touchable flag.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class TouchableSeekBar constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatSeekBar(context, attrs) {
    var touchable = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false while disabled leaves the progress unchanged and lets the touch fall
        // through to views beneath.
        return if (touchable) super.onTouchEvent(event)
        else false
    }

}
