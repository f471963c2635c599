package com.hd.trans.ui.listener

import android.content.Context
import android.view.OrientationEventListener

/**
 * Reports the screen orientation snapped to 0, 90, 180 or 270 degrees, once per change; readings
 * while the device lies flat are ignored.
 */
class ScreenOrientationListener(context: Context) : OrientationEventListener(context) {

    fun interface OnOrientationChangedListener {
        fun onOrientationChanged(orientation: Int)
    }

    private var listener: OnOrientationChangedListener? = null
    private var lastOrientation = -1

    fun setOnOrientationChangedListener(listener: OnOrientationChangedListener?) {
        this.listener = listener
    }

    /** Listens while the screen shows. */
    fun onResume() {
        if (canDetectOrientation()) enable()
    }

    fun onPause() {
        disable()
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val snapped = ((orientation + 45) / 90 * 90) % 360
        if (snapped != lastOrientation) {
            lastOrientation = snapped
            listener?.onOrientationChanged(snapped)
        }
    }
}
