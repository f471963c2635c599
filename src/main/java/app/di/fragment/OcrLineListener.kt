/*
 * Forwards a function-dialog choice to the OCR preview fragment. It passes the shown flag as
 * given, plus a second flag that is true only for SECONDFUN; the dialog argument is unused.
 */
package app.di.fragment

import com.elretra.cameratranslator.model.bean.RCFunctionType
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import app.camera.ui.anim.FunctionDialog

internal class OcrLineListener(private val host: OCRResultPreViewFragment) : FunctionDialog.FunctionSelectListener {
    override fun onFunctionSelected(
        functionType: RCFunctionType,
        isShow: Boolean,
        dialog: FunctionDialog,
    ) {
        host.setIsLine(
            isShow,
            RCFunctionType.SECONDFUN == functionType
        )
    }
}
