/*
 * Sets every child of the content row to the scroll container's measured width divided by 4.5, so
 * it must run after layout has measured the container.
 */
package app.di.fragment

import android.view.ViewGroup
import app.ui.binding2.CropMoreBinding

class ChildWidthAdjuster(private val binding: CropMoreBinding) : Runnable {

    override fun run() {
        val layoutWidth = binding.hsContent.measuredWidth
        val itemCount = binding.llContent.childCount
        // The row is switched to wrap its content so the widened children can overflow and scroll.
        binding.llContent.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.llContent.layoutParams = this
        }
        // Size each child so that four and a half items fit in the visible width
        val childWidth = layoutWidth * 1f / 4.5f
        for (index in 0 until itemCount) {
            val child = binding.llContent.getChildAt(index)
            child.layoutParams.apply {
                // A 900 px container gives 900 / 4.5 = 200 px per child.
                width = childWidth.toInt()
                child.layoutParams = this
            }
        }
    }
}
