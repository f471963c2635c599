package com.hd.trans.ui.fragment

import android.view.MotionEvent
import app.exec.listeners.InterceptingFragment

/**
 * A page of the simultaneous screen (SimulHomeActivity2): it watches the language pair from its
 * first show, may take the screen's touches and back press first, and starts over on reset.
 */
abstract class SimulBaseFragment : InterceptingFragment() {

    abstract fun observeLanguages()

    abstract fun onReset()

    open fun handleTouchEvent(ev: MotionEvent): Boolean = interceptTouch(ev)

    open fun handleBackPressed(): Boolean = interceptBackPress()

    override fun onFirstShow() {
        observeLanguages()
    }

    override fun onShowAgain() {
    }
}
