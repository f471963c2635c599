package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.PuzzleBindingBase
import app.ui.dialog2.PuzzleModePopup
import com.elretra.cameratranslator.ui.view.PuzzleLayout
import com.elretra.cameratranslator.ui.view.PuzzlePageView

// The names the puzzle screen (/app/puzzle) uses for the generic fields of its binding PuzzleBindingBase
// (fragment_v550_puzzle): the five clickable views (the tagged slots 1..5) are its buttons, the two
// images and two texts the add-blank and watermark labels. Which is which is a guess to check.
val PuzzleBindingBase.anchorView get() = actionText
val PuzzleBindingBase.btnBack get() = logoImage
val PuzzleBindingBase.vAddBlank get() = titleText
val PuzzleBindingBase.btnPuzzleType get() = topDivider
val PuzzleBindingBase.btnSave get() = bottomDivider
val PuzzleBindingBase.btnWatermark get() = menuDivider
val PuzzleBindingBase.ivAddBlank get() = backImage
val PuzzleBindingBase.tvAddBlank get() = subtitleText
val PuzzleBindingBase.ivWatermark get() = menuImage
val PuzzleBindingBase.tvWatermark get() = tipText
fun PuzzleBindingBase.setClickHandler(listener: android.view.View.OnClickListener) = setClick(listener)

// The layout's and popup's members under the names the screen calls.
/** Takes the pages' images and lays them out in the current mode (as the mode's setter does; a guess). */
fun PuzzleLayout.setData(list: ArrayList<String>) {
    data = list
    needsLayout = true
    fillPages()
}
/** Whether a page was dragged on this screen. */
val PuzzleLayout.edited get() = dragStarted
fun PuzzleLayout.hasMorePages() = getHasMorePages()
val PuzzleLayout.pageViews: List<PuzzlePageView> get() = getPageViews()
var PuzzleModePopup.modeSelectedListener
    get() = onModeSelected
    set(value) { onModeSelected = value }

// The popup's binding and its rows' views (adapter_puzzle_item: icon, highlight, title in constructor order).
val <T : androidx.databinding.ViewDataBinding> app.ui.dialog.BindingPopupWindow<T>.binding: T get() = dataBinding
val app.ui.main.binding2.RecyclerBinding.rvFun get() = recyclerView
val app.main.ui.binding.ImageTextBindingBase.icon get() = mImageFirst
val app.main.ui.binding.ImageTextBindingBase.imgCorners get() = mImageSecond
val app.main.ui.binding.ImageTextBindingBase.txtScan get() = mTextLabel

// The stored watermark and the record's file saving under the names the screen calls.
fun app.prefs.AppSettings.getWatermarkSize() = waterMarkSize
fun app.prefs.AppSettings.getWatermarkAlpha() = waterMarkAlpha
fun app.prefs.AppSettings.getWatermarkColor() = waterMarkColor
fun com.elretra.cameratranslator.utils.FileUtils.saveBitmapToFile(bitmap: android.graphics.Bitmap) = saveBitmap(bitmap)

// The screen's event and page records: the action as the event's name, the page key as the holder's page name.
fun app.analytics.Analytics.trackEvent(title: String, action: String) = trackEvent(title, event = action)
fun app.analytics.Analytics.buildPageKey(pageType: String, name: String) = if (pageType.isEmpty()) name else "${pageType}_$name"
fun app.analytics.Analytics.sendPage(pageKey: String) = trackPage(pageKey)
var app.analytics.AnalyticsPageHolder.pageKey: String
    get() = pageName
    set(value) { pageName = value }
val app.analytics.AnalyticsPageHolder.pageType get() = ""
