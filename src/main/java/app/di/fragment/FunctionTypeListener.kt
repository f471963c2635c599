/*
 * Maps a choice in the function dialog to the preview fragment's share dialog, which is opened
 * with argument 1 for FIRSTFUN and 0 for SECONDFUN.
 */
package app.di.fragment

import app.camera.ui.anim.FunctionDialog
import com.elretra.cameratranslator.model.bean.RCFunctionType
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment

internal class FunctionTypeListener(private val ocrFragment: OCRResultPreViewFragment) :
    FunctionDialog.FunctionSelectListener {
    override fun onFunctionSelected(
        type: RCFunctionType,
        boolean: Boolean,
        dialog: FunctionDialog
    ) {
        // Types are compared by identity. Any other type does nothing, and the boolean and dialog
        // arguments are not used.
        if (RCFunctionType.FIRSTFUN === type) {
            ocrFragment.showShareDialog(1)

        } else if (RCFunctionType.SECONDFUN === type) {
            ocrFragment.showShareDialog(0)
        }
    }

}
