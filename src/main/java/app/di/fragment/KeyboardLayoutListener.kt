/*
 * Watches global layout changes to detect the soft keyboard and resize the content area. When the
 * keyboard opens, the area grows and the current text is remembered. When the keyboard closes, the
 * area shrinks and the text is pushed to history if it changed. The last height seen is kept, so
 * repeated layouts with the same keyboard state are ignored.
 */
package app.di.fragment

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.ui.ui.binding.FragmentSelectTextTranBinding as SelectTextBinding
import com.hd.trans.R
import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment
import com.elretra.cameratranslator.ui.fragment.etContent
import com.elretra.cameratranslator.ui.fragment.lyContent

class KeyboardLayoutListener(
        val binding: SelectTextBinding,
        val fragment: SelectTextTranFragment
): ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts at 0, so a first layout whose computed keyboard height is also 0 is skipped as
     * unchanged.
     */
    var lastKeyboardHeight: Int = 0

    override fun onGlobalLayout() {
        val r = Rect()
        SelectTextTranFragment.DEFAULT_INDEX
        val decorView = fragment.mActivity.window.decorView
        decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = decorView.rootView.height
        val keyboardHeight = screenHeight - r.bottom // 键盘高度 = 屏幕总高度 - 窗口可视高度

        // 键盘状态没有变化
        if (lastKeyboardHeight == keyboardHeight) return
        lastKeyboardHeight = keyboardHeight

        val layoutParams = binding.lyContent.layoutParams as RelativeLayout.LayoutParams
        // Heights under 200 px count as closed. For example, a root height of 2340 with a visible
        // bottom of 2220 gives 120 and is handled as closed, while a bottom of 1400 gives 940 and
        // is handled as open.
        if (keyboardHeight < 200) {
            // 键盘收起了
            layoutParams.height = fragment.resources.getDimensionPixelOffset(R.dimen.dp_400dp)
            val content = binding.etContent.text.toString()
            // pendingText holds the text captured when the keyboard opened, so history only grows
            // when typing actually changed it.
            if (content != fragment.pendingText) fragment.pushHistory(content)
        } else {
            // 键盘展开了
            layoutParams.height = fragment.resources.getDimensionPixelOffset(R.dimen.dp_640dp)
            fragment.pendingText = binding.etContent.text.toString()
        }
        binding.lyContent.layoutParams = layoutParams
    }
}
