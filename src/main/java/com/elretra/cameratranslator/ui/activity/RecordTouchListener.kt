/*
 * Links a touch surface to a Lottie animation and the activity's takePhoto, reacting only to
 * single-pointer down and up events.
 */
package com.elretra.cameratranslator.ui.activity

import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 单指按下时处理动画，抬起 300ms 后重置动画进度并拍照
 */
internal class RecordTouchListener(
    private val lottieView: LottieAnimationView,
    private val activity: CameraHomeNewActivity
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lottieView.playAnimation()
                }

                MotionEvent.ACTION_UP -> {
                    // This scope is not tied to the activity's lifecycle, so the check after the
                    // delay stops work on an activity that is finishing or destroyed.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(300)
                        if (activity.isFinishing || activity.isDestroyed) return@launch
                        lottieView.progress = 0f
                        lottieView.cancelAnimation()
                        activity.takePhoto()
                    }
                }
            }
        }
        // Returns true for every event, including multi-pointer ones, so all touches are consumed
        // here.
        return true
    }
}
