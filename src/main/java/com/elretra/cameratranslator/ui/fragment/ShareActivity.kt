/*
 * Shows a ShareFragment that takes this activity's intent extras as its arguments. The activity
 * finishes when touched outside. Each time it starts, its window gravity is set to the bottom of
 * the screen.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/share")
class ShareActivity : Hilt_ShareActivity() {
    override fun createContentFragment(): Fragment {
        val intent = intent
        val fragment = ShareFragment()
        fragment.arguments = intent.extras
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        window.setGravity(Gravity.BOTTOM)
    }
}
