/*
 * Routed screen at "/app/animation" that installs its own shared-element callbacks on create and
 * closes with a fade animation.
 */
package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R

@Route(path = "/app/animation")
class InOutAnimationActivity : Hilt_InOutAnimationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExitSharedElementCallback(InOutAnimationExitSharedElementCallback())
        setEnterSharedElementCallback(InOutAnimationEnterSharedElementCallback())
    }
    override fun finish() {
        // overridePendingTransition must come right after finish so the fade replaces the default
        // closing animation.
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
