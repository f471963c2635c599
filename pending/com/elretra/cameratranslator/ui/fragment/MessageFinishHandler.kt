/*
 * Shows a non-empty message as a toast, then finishes the host activity after 800 ms.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageFinishHandler(private val fragment: QuickTransformFragment) : (String) -> Unit {
    override fun invoke(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            fragment.toast.showMessage(msg)
        }
        fragment.lifecycleScope.launch {
            // Runs in lifecycleScope, so if the fragment is destroyed first, the delay is
            // cancelled and finish is skipped.
            delay(800)
            fragment.requireBetterActivity().finish()
        }
    }
}
