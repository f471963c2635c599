/*
 * Handles a choice from the function dialog by copying recognised text to the clipboard. The first
 * function copies the whole record, and the second copies only the page at the fragment's
 * currentIndex.
 */
package app.di.fragment

import app.camera.ui.anim.FunctionDialog
import com.elretra.cameratranslator.model.bean.RCFunctionType
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment

internal class FunctionSelectListener(fragment: OCRResultPreViewFragment) :
    FunctionDialog.FunctionSelectListener {
    private val fragment: OCRResultPreViewFragment

    init {
        this.fragment = fragment
    }

    override fun onFunctionSelected(rcFunctionType: RCFunctionType, b: Boolean, dialog: FunctionDialog) {
        if (RCFunctionType.FIRSTFUN == rcFunctionType) {
            if (fragment.ocrRecord.isObjectRecognition) {
                fragment.copyToClipboard(fragment.ocrRecord.recognitionResultString)
            } else {
                val string = StringBuilder()
                // Page texts are joined with no separator, so pages "ab" and "cd" become "abcd".
                for (ocrImageResult in fragment.ocrRecord.ocrResult) {
                    string.append(ocrImageResult.realTimeText)
                }
                fragment.copyToClipboard(string.toString())
            }
        } else if (RCFunctionType.SECONDFUN == rcFunctionType) {
            if (fragment.ocrRecord.isObjectRecognition) {
                // currentIndex must lie within ocrResult; other function types and the flag b do
                // nothing.
                fragment.copyToClipboard(fragment.ocrRecord.ocrResult[fragment.currentIndex].recognitionResultString)
            } else {
                fragment.copyToClipboard(fragment.ocrRecord.ocrResult[fragment.currentIndex].realTimeText)
            }
        }
    }
}
