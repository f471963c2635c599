/*
 * Each run builds a new 600 ms animation that shifts the tip up to 12 px; the three-cycle
 * interpolator swings it back and forth and returns it to its start.
 */
package app.translate.listener

import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import com.hd.trans.ui.activity.PictureTransResultActivity

/** Shakes the change-picture tip sideways so it is seen. */
class ShakeAnimationRunnable(private val activity: PictureTransResultActivity) : Runnable {
    override fun run() {
        val shake = TranslateAnimation(0f, 12f, 0f, 0f)
        shake.duration = 600
        shake.interpolator = CycleInterpolator(3f)
        activity.mDataBinding.tvTipsChangePic.startAnimation(shake)
    }
}
