/*
 * Routes a function-dialog choice to the OCR preview fragment's translation. FIRSTFUN joins every
 * result's realTimeText with no separator and passes index -1. SECONDFUN sends only the result at
 * currentIndex, and other types are ignored.
 */
package app.translator.main.ui.page

import app.camera.ui.anim.FunctionDialog
import com.elretra.cameratranslator.model.bean.RCFunctionType
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment

class OcrResultFunctionListener(val fragment: OCRResultPreViewFragment) :
    FunctionDialog.FunctionSelectListener {
    override fun onFunctionSelected(type: RCFunctionType, isFullScreen: Boolean, dialog: FunctionDialog) {
        if (type == RCFunctionType.FIRSTFUN) {
            val builder = StringBuilder()
            fragment.ocrRecord.ocrResult.forEach {
                builder.append(it.realTimeText)
            }
            fragment.openTranslation(builder.toString(), -1)
        } else if (type == RCFunctionType.SECONDFUN) {
            // An index past the end of the results does nothing.
            if (fragment.currentIndex < fragment.ocrRecord.ocrResult.size) {
                fragment.openTranslation(
                    fragment.ocrRecord.ocrResult[fragment.currentIndex].realTimeText,
                    fragment.currentIndex
                )
            }
        }
    }
}
