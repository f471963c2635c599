package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.frame.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/common")
class FatherActivity : BaseActivity() {
    /**
     * Both directions use callbacks that make the shared element opaque before its snapshot is
     * taken.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExitSharedElementCallback(FatherExitSharedElementCallback())
        setEnterSharedElementCallback(FatherEnterSharedElementCallback())
    }
}
