/*
 * Resizes a divider and nudges the scroll view when the soft keyboard height changes. On each
 * global layout it takes the keyboard height as the screen height minus the visible frame's
 * bottom. It skips repeats of the last value and sets the divider to a shorter or taller
 * dimension. After 100 ms it scrolls by the taller one if the distance allows.
 */
package app.di.fragment

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.TransResultEditFragment
import app.ui.main.binding2.EditNoteBinding

internal class KeyboardHeightListener(
    private val binding: EditNoteBinding,
    private val fragment: TransResultEditFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastKeyboardHeight = 0

    override fun onGlobalLayout() {
        val r = Rect()
        val activityRoot =
            fragment.requireBetterActivity()
                .window
                .decorView
        // 获取根布局可见区域范围
        activityRoot.getWindowVisibleDisplayFrame(r)
        // 获取屏幕的高度
        val screenHeight = activityRoot.rootView.height
        // 计算出键盘的高度
        val heightDiff = screenHeight - r.bottom
        // Since this starts at 0, a first layout with no gap below the frame changes nothing.
        if (lastKeyboardHeight == heightDiff) {
            return
        }
        lastKeyboardHeight = heightDiff
        val layoutParams = binding.viewDivider.layoutParams
        val height2 =
            fragment.resources.getDimensionPixelOffset(R.dimen.dp_400dp)
        // Gaps under 200 px count as closed; for example, screen 2400 with frame bottom 2300 gives
        // 100.
        if (heightDiff < 200) {
            //键盘收起了
            layoutParams.height =
                fragment.resources.getDimensionPixelOffset(R.dimen.dp_320dp)
        } else {
            layoutParams.height = height2
        }
        binding.viewDivider.layoutParams = layoutParams
        binding.viewDivider.invalidate()
        //必要时向下滚动
        binding.scrollView.postDelayed(
            {
                val sourceTextY = fragment.fontSize
                val scrollViewY = binding.scrollView.scrollY

                //源文本y 减去滑动的y 大于该高度时才滑动
                val diff = sourceTextY - scrollViewY
                // For example, fontSize 1500 and scrollY 300 give 1200; with a 1000 px dimension,
                // the view scrolls by 1000.
                if (diff > height2) {
                    binding.scrollView
                        .scrollBy(0, height2)
                }
            },
            100
        )
    }
}
