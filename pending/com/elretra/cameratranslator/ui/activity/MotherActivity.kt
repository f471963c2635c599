package com.elretra.cameratranslator.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.frame.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/commonDialog")
class MotherActivity : BaseActivity(){
    override fun finish() {
        super.finish()
        // Called right after finish() so the closing transition uses the fade animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
