/*
 * Routed screen at "/app/common" that, on create, installs the Father shared-element callbacks for
 * both exit and enter transitions.
 */
package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/common")
class FatherActivity : Hilt_FatherActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExitSharedElementCallback(FatherExitSharedElementCallback())
        setEnterSharedElementCallback(FatherEnterSharedElementCallback())
    }
}
