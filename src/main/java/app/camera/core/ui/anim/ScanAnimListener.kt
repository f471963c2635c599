/*
 * Chains the second half of a scan sweep. When the animation it listens to ends, it swaps the
 * downward marker for the upward one. It then starts a one-second translationY animation on the
 * upward marker, whose HideUpListener hides the marker when it arrives.
 */
package app.camera.core.ui.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.ui.view.ScanAnimView

class ScanAnimListener(val scanView: ScanAnimView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        //动画结束后,显示上三角,隐藏下三角,并开启上三角向上移动动画
        scanView.binding.ivDown.apply {
            ViewUtils.setVisible(
                scanView.binding.ivDown,
                false
            )
        }

        scanView.binding.ivUp.apply {
            ViewUtils.setVisible(
                scanView.binding.ivUp,
                true
            )
        }
        // 上三角向上移动动画

        var transAnimUpHeight = scanView.viewHeight - scanView.binding.ivUp.measuredHeight
        val transAnimUp = ObjectAnimator.ofFloat(
            scanView.binding.ivUp,
            "translationY",
            0f,
            -transAnimUpHeight.toFloat()
        )
        // A new HideUpListener is created for each sweep, so the upward marker is hidden again
        // every time.
        transAnimUp.addListener(HideUpListener(scanView))
        transAnimUp.duration = 1000
        transAnimUp.start()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
