/*
 * When run, it sets the held SignView to VISIBLE.
 */
package app.di.fragment

import android.view.View
import com.elretra.cameratranslator.ui.view.sign.SignView

class SignViewShowRunnable(val signView: SignView) : Runnable {
    override fun run() {
        signView.visibility = View.VISIBLE
    }
}
