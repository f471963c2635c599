/*
 * Shows a one-time tip popup above the result bottom bar after a short suspend, using a persisted
 * setting as the shown-once flag.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.Gravity
import androidx.core.widget.PopupWindowCompat
import app.prefs.AppSettings
import com.elretra.cameratranslator.R
import kotlinx.coroutines.delay

//导航到下一页的小tips
suspend fun OCRResultPreViewFragment.scrollToNextTip() {
    delay(50)
    if (!AppSettings.isScrollToNextTipShown) {
      // The flag is set before showing, so later calls skip the popup even if this one fails to
      // display.
      AppSettings.isScrollToNextTipShown = true
      // The negative y offset lifts the popup above the bar by its measured height plus two
      // dimensions, and Gravity.END aligns it to the bar's end edge.
      PopupWindowCompat.showAsDropDown(nextPagePop.value,
          mDataBinding.llResultBottom, 0, -resources.getDimensionPixelOffset(R.dimen.qb_px_10) - resources.getDimensionPixelOffset(R.dimen.qb_px_130) - mDataBinding.llResultBottom.measuredHeight,
              Gravity.END
      )
    }

}
