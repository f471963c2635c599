/*
 * Reacts to a new selection in the horizontal function picker. It reports analytics, sets the
 * vertical-words flag, toasts the function name and replaces the fragment's page helper with one
 * built for that function.
 */
package app.di.fragment

import app.analytics.Analytics
import com.elretra.cameratranslator.ui.fragment.items
import app.ui.adapter.FuncPickerAdapter
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.view.HorizontalPickerView

/**
 * 切换拍照功能时上报事件、提示功能名并创建对应页面
 */
class FunctionPickListener(private val pickerAdapter: FuncPickerAdapter, private val fragment: MainFunctionFragment) : HorizontalPickerView.OnSelectListener {
    override fun onSelectChanged(formerIndex: Int, newIndex: Int) {
        val selectedFuc = pickerAdapter.items[newIndex]
        // This is the default description; ordinals 1, 2 and 8 clear it and 7 replaces it, so
        // ordinal 3, for example, reports the default.
        var des = "单张拍摄/多张拍摄"
        when (selectedFuc.ordinal) {
            1 -> des = ""
            2 -> des = ""
            7 -> des = "身份证/银行卡/营业执照/护照/驾驶证/行驶证"
            8 -> des = ""
            else -> {}
        }
        Analytics.trackEvent("拍照", des, selectedFuc.des)
        // This is a global flag, set back to false whenever any other function is picked.
        RCRecordConstant.IS_VERTICAL_WORDS = selectedFuc == RCFuncBean.OCR_IMAGE_KNOWN_WORDS_VERTICAL
        fragment.toast.showMessage(fragment.getString(selectedFuc.funcName))
        // The helper must be replaced before showIdleState runs, so that the idle state shown
        // belongs to the new function.
        fragment.pageHelper = fragment.createPageHelper(selectedFuc)
        Analytics.trackEventLite("核心功能点击数")
        fragment.pageHelper?.showIdleState()
    }
}
