/*
 * Resets the passed binding to its image area, then switches the fragment's pager. The left tab
 * shows page 0 without the save-edit button. Any other tab shows page 1, the content area and the
 * save-edit button.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.View
import app.core.common.analytics.EventTracker
import app.core.common.databinding.MainPagerBinding
import app.lib.view.base.kit.widget.ext.setVisible
import com.elretra.cameratranslator.ui.view.CustomToggleButton

class RcTicket3000FragmentInitView4(val fragment: RcTicket3000Fragment, val dataBinding: MainPagerBinding) : Function1<CustomToggleButton.Tab, Unit> {
  override fun invoke(p1: CustomToggleButton.Tab) {
    // Only LEFT counts as the file side, so any other tab value takes the info branch.
    val isZZ = p1 == CustomToggleButton.Tab.LEFT
    dataBinding.llTag.visibility = View.VISIBLE
    dataBinding.llContent.setVisible(false)
    dataBinding.llImage.setVisible(true)
    fragment.mDataBinding.btnSaveEdit.setVisible(!isZZ)
    if (isZZ) {
      EventTracker.trackEvent("证件结果页", event = "文件tab")
      fragment.mDataBinding.viewPager.currentItem = 0
    } else {
      EventTracker.trackEvent("证件结果页", event = "信息tab")
      fragment.mDataBinding.viewPager.currentItem = 1
      dataBinding.llContent.setVisible(true)
      dataBinding.llImage.setVisible(false)
      val record = fragment.bean
      //当前是否需要显示识别内容
      if (record.a4Image.info_2.isEmpty()) {
        // INVISIBLE rather than GONE keeps the rows' space in the layout while the record has no
        // info_2 content.
        fragment.mDataBinding.llTag.visibility = View.INVISIBLE
        fragment.mDataBinding.llContent.visibility = View.INVISIBLE
      } else {
        fragment.mDataBinding.llTag.visibility = View.VISIBLE
        fragment.mDataBinding.llContent.visibility = View.VISIBLE
      }
    }
  }
}
