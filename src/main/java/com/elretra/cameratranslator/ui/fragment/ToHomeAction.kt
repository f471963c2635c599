/*
 * Opens CameraHomeNewActivity from the fragment's activity with a custom transition.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class ToHomeAction(private val fragment: OCRResultPreViewFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.requireBetterActivity().run {
            // A new limit listener is stored in the static field before startActivity is called.
            CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
            startActivity(Intent(this,
                CameraHomeNewActivity::class.java), null)

            // This is called right after startActivity so the given animations replace the default
            // transition.
            overridePendingTransition(R.anim.no_present, R.anim.fragment_catch_out_next)
        }
    }
}
