/*
 * Listens to the upward marker's animation and hides that marker when the animation ends, so it
 * does not stay visible afterwards; the other three callbacks are empty.
 */
package app.camera.core.ui.anim

import android.animation.Animator
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.ui.view.ScanAnimView

class HideUpListener(val scanView: ScanAnimView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        scanView.binding.ivUp.apply {
            ViewUtils.setVisible(this, false)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
