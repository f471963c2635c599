package com.elretra.cameratranslator.ui.fragment

import app.analytics.Analytics
import app.core.ui.binding2.FragmentRcticket3000Binding
import com.elretra.cameratranslator.model.bean.RCA4Image
import com.elretra.cameratranslator.model.bean.RCMask
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel

// The ticket result screen (fragment_rcticket_3000) names its views by their jobs; the first commit's
// binding names them generically. Which slot is which view is read from the slot order and the view kinds
// (a guess to check): the header (back, title, rename, home, confirm), then the five bottom-bar buttons
// in the order the screen handles them, the toggle, the pager and the watermark button's icon and label.
val FragmentRcticket3000Binding.ivBack get() = firstIcon
val FragmentRcticket3000Binding.txtTitleCorResult get() = secondLabel
val FragmentRcticket3000Binding.ivRename get() = secondIcon
val FragmentRcticket3000Binding.ivHome get() = thirdIcon
val FragmentRcticket3000Binding.tvConfirm get() = titleText
val FragmentRcticket3000Binding.llSave get() = thirdLayout
val FragmentRcticket3000Binding.llWatermark get() = tabRightLayout
val FragmentRcticket3000Binding.llShareImage get() = firstLayout
val FragmentRcticket3000Binding.llShareResult get() = tabLeftLayout
val FragmentRcticket3000Binding.llCopy get() = secondLayout
val FragmentRcticket3000Binding.tabView get() = toggleButton
val FragmentRcticket3000Binding.viewPager get() = pager
val FragmentRcticket3000Binding.contentRoot get() = contentLayout
val FragmentRcticket3000Binding.ivWatermark get() = fourthIcon
val FragmentRcticket3000Binding.tvWatermark get() = firstLabel

// The first commit's names on the ticket screen's share panel and watermark callbacks, for members that stand
// under other names.
fun RcTicket3000Fragment.requireRecord(): RCOcrRecordBean = bean

/** The record saved with its pages; [block] gets the record once it is stored (the callbacks redraw the page). */
fun RCPagesViewModel.updateOcrResult(results: List<RCOcrResultBean>, record: RCOcrRecordBean, block: (RCOcrRecordBean) -> Unit) =
    saveRecord(record, results) { block(record) }

fun OCRResultViewModel.shareContent(name: String, type: RCShareType, content: String?, ext: String) =
    shareToPath(name, type, content, ext)

fun RCA4Image.setMask(value: RCMask?) {
    mask = value
}

fun RCA4Image.getMask(): RCMask? = mask

/** The share panel's analytics, on the app's tracker. */
object StatsReporter {
    fun onEvent(title: String, label: String, category: String) = Analytics.trackEvent(title, from = category, element = label)
}
