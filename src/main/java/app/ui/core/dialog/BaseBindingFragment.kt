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
        return widthRatio
    }

    /** The window's width as a share of the screen's; subclasses narrow it. */
    open val widthRatio: Float get() = 1.0f

    /** The window's height (a LayoutParams constant or pixels); wrap content unless a subclass sets one. */
    open val windowHeight: Int get() = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

    /** Back (or a cancel button) in the dialog; returns whether it was handled. */
    open fun onBackPressed(): Boolean = false

    /** Whether a touch outside the window closes the dialog. */
    open fun shouldDismissOnOutsideTouch(): Boolean = true

    override fun isTouchOutsideDismissible(): Boolean = shouldDismissOnOutsideTouch()

    /** How much the window dims what lies behind it; null keeps the theme's. */
    open fun getDimAmount(): Float? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { it.setLayout(it.attributes.width, windowHeight) }
        getDimAmount()?.let { dialog?.window?.setDimAmount(it) }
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
