package app.ui.core.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import app.ui.dialog.BaseBindingDialogFragment

/**
 * Bottom-anchored, full-width dialog; subclasses set up their views in initView.
 */
abstract class BaseBindingFragment<T: ViewDataBinding>(id: Int) : BaseBindingDialogFragment<T>(id) {
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getScaleWidth(): Float {
        return 1.0f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are initialised before the slide-in starts.
        initView()
        // Y moves from one full own height below to its resting place.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        animation.duration = 400
        // fillAfter keeps the view at its final position once the 400 ms animation ends.
        animation.fillAfter = true
        animation.isFillEnabled = true
        getDataBinding().root.startAnimation(animation)
        // Set after starting; it ignores every event anyway.
        animation.setAnimationListener(NoOpAnimationListener())
    }

    abstract fun initView()
}
