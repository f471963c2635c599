package app.ui.dialog2

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.elretra.cameratranslator.R

import app.ui.dialog.BaseBindingDialogFragment
import app.ui.binding2.ProgressBindingBase

/**
 * Full-width, full-height tip with no dim behind it. Touching outside never cancels it; only code
 * dismisses it.
 */
class TipDialogFragment(val tip: String) :
    BaseBindingDialogFragment<ProgressBindingBase>(R.layout.progress) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.tv.text = tip
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun getScaleWidth(): Float {
        return 1.0f
    }

    override fun getWindowHeight(): Int {
       return WindowManager.LayoutParams.MATCH_PARENT
    }
}
