package app.ui.util

import android.view.View
import app.core.ui.view.setOnClick as throttledClick
import app.ui.common.util.view.click.ClickUtils
import app.ocr.listener.PageSelectedListener

/**
 * The small view helpers that the screens call as `ViewUtils.*`: visibility, the throttled click
 * of the bindings, and the app-wide repeat-click gate.
 */
object ViewUtils {
    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows [view] checked (its selected state). */
    @JvmStatic
    fun setChecked(view: View, checked: Boolean) {
        view.isSelected = checked
    }

    /** The last result of a page list, null when it is empty. */
    @JvmStatic
    fun <T> lastResult(list: List<T>): T? = list.lastOrNull()

    /** True when [view] is VISIBLE. */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    /** Shows the view faded (half opacity) or at full opacity. */
    fun setDimmed(view: View, dimmed: Boolean) {
        view.alpha = if (dimmed) 0.5f else 1f
    }

    /** Calls [block] with the position of each page [pager] settles on. */
    fun addPageChangeListener(pager: androidx.viewpager.widget.ViewPager, block: (Int) -> Unit) {
        pager.addOnPageChangeListener(PageSelectedListener(block))
    }

    /** Runs [block] on a click, dropping repeats on the same view within the click interval. */
    @JvmStatic
    /** Enables or disables [view] (the permission page's all-files row below Android 11). */
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    fun setOnClick(view: View, block: () -> Unit) {
        view.throttledClick(block)
    }

    /**
     * True when this click comes too soon after the last one let through (the caller then skips its
     * handler); the app-wide gate is [ClickUtils], whose answer is the other way round.
     */
    @JvmStatic
    fun isFastClick(): Boolean = !ClickUtils.isFastClick()
}

/** The page-selected extension the screens call as `pager.onPageSelected { }` / `pager addPageChangeListener { }`. */
infix fun androidx.viewpager.widget.ViewPager.addPageChangeListener(block: (Int) -> Unit) =
    ViewUtils.addPageChangeListener(this, block)

fun androidx.viewpager.widget.ViewPager.onPageSelected(block: (Int) -> Unit) = addPageChangeListener(block)
