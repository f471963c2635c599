/*
 * Routed screen at "/app/commonDialog" whose only change is fading out when it closes.
 */
package com.elretra.cameratranslator.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R

@Route(path = "/app/commonDialog")
class MotherActivity : Hilt_MotherActivity(){
    override fun finish() {
        super.finish()
        // Runs after finish so the fade pair replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
