package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/son")
class SonActivity : Hilt_SonActivity() {
    // Both callbacks reset the shared element's alpha before its snapshot is captured
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit callback covers transitions out of this activity; the enter callback covers
        // shared elements arriving here.
        setExitSharedElementCallback(CaptureSharedElementCallback())
        setEnterSharedElementCallback(ResetAlphaSharedElementCallback())
    }

}
