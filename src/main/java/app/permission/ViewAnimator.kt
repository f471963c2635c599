/*
 * Plays a one-shot wobble on a view by running scale and rotation keyframe tracks together in a
 * single ObjectAnimator.
 */
package app.permission

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Property
import android.view.View

object ViewAnimator {
    /**
     * View 同时具有缩放与旋转动画实现抖动效果
     * @param scale 初始缩放值
     * @param midScale 中间缩放值
     * @param rotation 旋转角度
     * @param duration 动画完成时间
     */
    fun wobble(
        view: View?,
        scale: Float,
        midScale: Float,
        rotation: Float,
        duration: Long
    ) {
        // A null view simply gets no animation.
        if (null == view) {
            return
        }
        // X scale goes from 1 to scale at a quarter of the run, to midScale from half to three
        // quarters, then back to 1, so the view ends at its normal size.
        val valueHolderX: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X as Property<View, Float>, Keyframe.ofFloat(
                0f, 1f
            ), Keyframe.ofFloat(
                0.25f, scale
            ), Keyframe.ofFloat(
                0.5f, midScale
            ), Keyframe.ofFloat(
                0.75f, midScale
            ), Keyframe.ofFloat(1f, 1f)
        )
        // Y uses the same keyframes as X so the view scales uniformly.
        val valueHolderY: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y as Property<View, Float>, Keyframe.ofFloat(
                0f, 1f
            ), Keyframe.ofFloat(
                0.25f, scale
            ), Keyframe.ofFloat(
                0.5f, midScale
            ), Keyframe.ofFloat(
                0.75f, midScale
            ), Keyframe.ofFloat(1f, 1f)
        )
        // Rotation swings between -rotation and +rotation at every fifth of the run and ends at 0:
        // rotation 10 gives 0, -10, 10, -10, 10, 0 degrees.
        val vRotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION as Property<View, Float>,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.2f, -rotation),
            Keyframe.ofFloat(0.4f, rotation),
            Keyframe.ofFloat(0.6f, -rotation),
            Keyframe.ofFloat(0.8f, rotation),
            Keyframe.ofFloat(1f, 0f)
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view, valueHolderX,
            valueHolderY, vRotation
        )
        // Keyframe fractions are spread over this duration, so 500 ms puts the first scale peak at
        // 125 ms.
        animator.duration = duration
        animator.start()
    }
}
