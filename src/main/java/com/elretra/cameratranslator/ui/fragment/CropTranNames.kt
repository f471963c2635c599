package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import app.analytics.Analytics
import app.analytics.EventTracker
import app.ui.binding2.ClickBinding
import app.ui.dialog2.ConfirmDialog2
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.utils.QuickToast
import kotlinx.coroutines.Job

// The camera-translate crop screen (RCCropTranFragment) is another version's: its names over the members that
// stand. fragment_crop_tran's binding is ClickBinding: back icon, the two language labels (source on the left,
// binding_2; target on the right, binding_3: read from the generated field order, a guess to check), the top bar.
val ClickBinding.backView get() = backImage!!
val ClickBinding.startLangText get() = actionText!!
val ClickBinding.endLangText get() = titleText!!
val ClickBinding.llTop get() = titleBar!!

// The view model's job and record.
val CropTranViewModel.ocrJob: Job? get() = translateRepository
val CropTranViewModel.ocrRecord: LiveData<RCOcrRecordBean> get() = record

val RCUser.isVip get() = isVip()

fun Analytics.onPageShow(pageName: String) = trackPage(pageName)
fun Analytics.onEvent(title: String, action: String, pageHolder: Any? = null) = EventTracker.click(title, action)
fun EventTracker.ocrTypeName(type: RCOcrType) = type.des
fun EventTracker.ocrTypeKey(type: RCOcrType) = type.des

fun <T> ViewUtils.getFirstResult(list: List<T>): T? = list.firstOrNull()

fun QuickToast.display(res: Int) = showResId(res)

var ConfirmDialog2.confirmAction: (() -> Unit)?
    get() = confirmCallback
    set(value) {
        confirmCallback = value
    }
