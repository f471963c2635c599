/*
 * Loops a scan-line image from the top of this layout to its bottom. The layout height is recorded
 * on each global layout pass. startAnim waits 50 ms on the main thread, shows the image, then
 * replaces any earlier animator with one spanning that height. Attach and detach start and cancel
 * the stored animator.
 */
package com.elretra.cameratranslator.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ImageBinding
import com.elretra.cameratranslator.R
import app.common.ktx.base.core.lib.ext.visible
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OcrScanAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val mDataBinding: ImageBinding
    var animator: ObjectAnimator? = null
    /**
     * Stays 0 until the first layout pass has run.
     */
    var viewHeight: Int = 0

    init {
        mDataBinding = DataBindingUtil.inflate<ImageBinding>(LayoutInflater.from(getContext()), R.layout.view_ocr_scan, this, true)

        viewTreeObserver.addOnGlobalLayoutListener { this.viewHeight = this.height }
    }

    fun startAnim() {
        MainScope().launch {
            delay(50)
            mDataBinding.imageView.visible(true)

            // 扫描线从顶部移动到底部
            val endY = (viewHeight - mDataBinding.imageView.measuredHeight).toFloat()
            // Cancelling first keeps repeated calls from leaving two animators driving the same
            // translationY.
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(mDataBinding.imageView, "translationY", 0f, endY)
            animator?.apply {
                repeatCount = ObjectAnimator.INFINITE
                duration = 1500
                // When the view is detached, the animator is only stored, and onAttachedToWindow
                // starts it later.
                if (isAttachedToWindow) start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a cancel, isStarted is false, so reattaching restarts the scan from the top.
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
