package app.widget.titlebar

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

/**
 * Puts a screen's title on its toolbar: `TitleBarUtils.titleBar(view).setTitle(id).attach(toolbar)`.
 */
object TitleBarUtils {
    @JvmStatic
    fun titleBar(view: View): TitleBar = TitleBar(view)

    /** The title chosen for the screen whose root is [view]; [attach] shows it on a toolbar. */
    class TitleBar(private val view: View) {
        private var title: CharSequence? = null

        fun setTitle(@StringRes titleId: Int): TitleBar {
            title = view.context.getString(titleId)
            return this
        }

        fun attach(toolbar: Toolbar): TitleBar {
            toolbar.title = title
            return this
        }
    }
}
