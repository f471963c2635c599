package com.elretra.cameratranslator.ui.fragment

import app.analytics.EventTracker
import app.di.fragment.PageSelectAdapter
import app.ui.binding2.BaseRecyclerPageBinding
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCPages
import com.elretra.cameratranslator.model.bean.RCTicketType

/**
 * The names the ID-card page picker (RCPagesFragment) and the OCR camera's ID-scan tab (PageHelper.OcrIdScan) give
 * their pieces. `fragment_pages`' binding slots in the compiler's alphabetical order of the picker's names: ivDemo,
 * ivMask, recyclerView, (root), titleText (the two slots after it are used by no code).
 */
val BaseRecyclerPageBinding.ivDemo get() = imageView
val BaseRecyclerPageBinding.ivMask get() = imageView2
val BaseRecyclerPageBinding.titleText get() = textView

/** The list module's members under the picker's names (the module-adapter library's renamed calls). */
var PageSelectAdapter.data: List<RCPages>
    get() = dataList
    set(value) = setData(value)

fun PageSelectAdapter.getSelectedIndex() = selectedIndex

fun PageSelectAdapter.setSelectedIndex(index: Int) {
    selectedIndex = index
}

fun PageSelectAdapter.refreshItem(position: Int) = notifyItemChanged(position)

/** Told the card, its position and its view type when a card is tapped. */
fun PageSelectAdapter.setOnItemSelectedListener(listener: (RCPages, Int, Int) -> Unit) = setOnItemClickListener(listener)

/** A card picked on the camera page [page] under its tab [tab]. */
fun EventTracker.trackEvent(page: String, tab: String, title: String, content: String) =
    clickEvent(page, tabName = content, aName = tab, name = title)

/** The start button [action] of the camera page [page], tab [tab], for the card [title]. */
fun EventTracker.capturePhotoEvent(page: String, tab: String, action: String, title: String) =
    clickEvent(page, tabName = title, aName = tab, name = action)

/**
 * The cards the picker offers (its list was set nowhere in the tree): RCOcrType's card types in their declaration
 * order without the ID card's back side, the order the picker's readArguments/toNextPage map positions by and the
 * camera's tab names them ("身份证/银行卡/营业执照/护照/驾驶证/行驶证"). Title and icon are the type's; the sample
 * pictures are placeholders.
 */
fun idCardPages() = arrayListOf(
    RCPages(RCOcrType.PapersIdForeground.des, RCTicketType.TICKET_ID_POSITIVE, RCOcrType.PapersIdForeground.icon, com.elretra.cameratranslator.R.drawable.pages_demo_id_card),
    RCPages(RCOcrType.PagersBankCard.des, RCTicketType.TICKET_BANK_CARD, RCOcrType.PagersBankCard.icon, com.elretra.cameratranslator.R.drawable.pages_demo_bank_card),
    RCPages(RCOcrType.PagersBusiness.des, RCTicketType.TICKET_BUSINESS_LICENCE, RCOcrType.PagersBusiness.icon, com.elretra.cameratranslator.R.drawable.pages_demo_business),
    RCPages(RCOcrType.PagersPassport.des, RCTicketType.TICKET_PASSPORT, RCOcrType.PagersPassport.icon, com.elretra.cameratranslator.R.drawable.pages_demo_passport),
    RCPages(RCOcrType.PagersDriver.des, RCTicketType.TICKET_DRIVING_LICENCE, RCOcrType.PagersDriver.icon, com.elretra.cameratranslator.R.drawable.pages_demo_driver),
    RCPages(RCOcrType.PagersDriving.des, RCTicketType.TICKET_VEHICLE_LICENSE, RCOcrType.PagersDriving.icon, com.elretra.cameratranslator.R.drawable.pages_demo_driving),
)

/** The screen width in pixels, as the picker asks for it. */
fun app.common.utils.ui.DimenUtils.getScreenWidth() = screenWidth
