/*
 * Switches the cashier header between two states as the page scrolls. A growing scrollY gives a
 * coloured top bar with the top banner shown; any other change gives a transparent bar with the
 * bottom banner shown.
 */
package app.cashier.ui.listener

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.util.ViewUtils
import com.hd.rectificationlib.R
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment

/**
 * 滚动横幅监听器
 *
 * 当用户滚动页面时，动态切换顶部/底部横幅
 */
class ScrollBannerListener(
    private val cashierFragment: CashierFragment
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val binding = cashierFragment.mDataBinding
        // Only vertical offsets count: 120 after 80 picks the top banner, while 80 after 120, or
        // an unchanged 80, goes to the else branch.
        if (scrollY > oldScrollY) {
            //手指向上滚动
            binding.topBarBackground.setBackgroundColor(
                ContextCompat.getColor(
                    cashierFragment.requireBetterActivity(),
                    com.elretra.cameratranslator.R.color.color_f6f6e7
                )
            )
            // Exactly one of the two banners is visible after each event.
            ViewUtils.setVisible(binding.relTopBanner, true)
            ViewUtils.setVisible(binding.relBottomBanner, false)
        } else {
            //手指向下滚动
            binding.topBarBackground.setBackgroundColor(
                ContextCompat.getColor(
                    cashierFragment.requireBetterActivity(),
                    R.color.transparent
                )
            )
            ViewUtils.setVisible(binding.relTopBanner, false)
            ViewUtils.setVisible(binding.relBottomBanner, true)
        }
    }

}
