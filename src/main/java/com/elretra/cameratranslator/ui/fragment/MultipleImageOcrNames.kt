package com.elretra.cameratranslator.ui.fragment

import app.analytics.EventTracker
import app.ui.binding2.ControlPanelBinding
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

// The names the multi-image OCR screen (/app/MultipleImageOcr) uses for the generic fields of its
// binding ControlPanelBinding (fragment_multiple_image_ocr), read from the fields' places and kinds:
// the constructor's views stand in alphabetical order of their names (bottomView, btnAdd, btnBack,
// btnCancel, btnCheck, btnDelete, btnManage, btnOcr, btnPdf, btnPuzzle, btnShare, the layouts, the
// icons, recyclerView, rlLongPressTip, tvMiddle, tvOcr); the tip's close is the last icon. A guess to check.
val ControlPanelBinding.bottomView get() = container
val ControlPanelBinding.btnAdd get() = divider
val ControlPanelBinding.btnBack get() = backButton
val ControlPanelBinding.btnCancel get() = titleText
val ControlPanelBinding.btnCheck get() = subtitleText
val ControlPanelBinding.btnDelete get() = separator
val ControlPanelBinding.btnManage get() = closeButton
val ControlPanelBinding.btnOcr get() = shadow
val ControlPanelBinding.btnPdf get() = overlay
val ControlPanelBinding.btnPuzzle get() = handle
val ControlPanelBinding.btnShare get() = footer
val ControlPanelBinding.btnCloseTip get() = iconRight
val ControlPanelBinding.rlLongPressTip get() = relativePanel
val ControlPanelBinding.tvMiddle get() = labelOne
val ControlPanelBinding.tvOcr get() = labelTwo
var ControlPanelBinding.click: android.view.View.OnClickListener?
    get() = mClick
    set(value) = setClick(value)

/** The screen's click record: the page title and the button's name (and the share kind) as the click's fields. */
fun EventTracker.track(title: String, returnBtnName: String, shareType: String = "") =
    clickEvent(title, tabName = shareType, name = returnBtnName)

/** The record the screen shows, under the name its helpers use. */
val MultipleImageOcrFragment.currentRecord get() = record

// The names the screen uses for its view model's (OcrViewModel's and RecordViewModel's) members.
/** The record as loaded by id. */
val MultipleImageOcrViewModel.recordById get() = recordResult
/** The last recognised page. */
val MultipleImageOcrViewModel.ocrResult get() = result
/** True while the batch OCR runs. */
val MultipleImageOcrViewModel.recordAll get() = loading
/** Taps on pages are refused while it is true: the batch OCR's run (a guess from its callers). */
val MultipleImageOcrViewModel.checkNumChangeListener get() = loading

fun MultipleImageOcrViewModel.getRecordByIdDefault(id: String, isUnique: Boolean) = getRecordById(id, isUnique)

fun MultipleImageOcrViewModel.cancelOcr() = cancelBatch()

fun MultipleImageOcrViewModel.saveRecordAndResult(record: RCOcrRecordBean, images: List<RCOcrResultBean>, block: (() -> Unit)?) =
    saveRecord(record, images, block)

/** The pages as the record's PDF; [block] gets the saved record. */
fun MultipleImageOcrViewModel.preparePdf(record: RCOcrRecordBean, images: List<RCOcrResultBean>, block: (RCOcrRecordBean) -> Unit) =
    image2Pdf(record, images, block)
