/*
 * Refreshes a toggle button's text colors once its animation ends; the start, cancel and repeat
 * callbacks do nothing.
 */
package app.camera.ui.anim

import android.animation.Animator
import com.elretra.cameratranslator.ui.view.CustomToggleButton

class ToggleAnimationListener(@JvmField val button: CustomToggleButton) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        // 动画结束后更新文字颜色
        button.updateTextColors()
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
