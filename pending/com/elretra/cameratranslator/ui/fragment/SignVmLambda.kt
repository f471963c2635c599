/*
 * Loads a sign picked from a list into the fragment's sign view as a fresh, editable item. It also
 * records an analytics event and schedules a follow-up runnable.
 */
package com.elretra.cameratranslator.ui.fragment

import app.core.base.analytics.Analytics
import app.core.base.ui.fragment.SignViewShowRunnable
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.RCSignBean

/**
 * Puts the picked sign on the sign view in edit mode.
 */
class SignVmLambda(@JvmField val fragment: RCSetSignFragment) : (RCSign, Int, Int) -> Unit {
    override fun invoke(sign: RCSign, position: Int, count: Int) {
        Analytics.trackEvent("签名页", eventName = "添加签名")
        // Nothing happens if the binding is not ready, so a pick that arrives after the view is
        // gone is dropped.
        if (fragment.isBindingReady()) {
            // Clears the fragment's current sign before loading the picked one.
            fragment.currentSign = null
            val bean = RCSignBean(sign.id, sign.path, sign.width, sign.height, isNew = true)
            fragment.binding.signView.setData(bean)
            fragment.binding.signView.setInEdit(true)
            // Runs the follow-up 20 ms later on the sign view's handler, after setData and
            // setInEdit have been applied.
            fragment.binding.signView.postDelayed(SignViewShowRunnable(this), 20L)
        }
    }
}
