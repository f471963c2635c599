package app.ui.dialog2

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.elretra.cameratranslator.R

import app.ui.dialog.BaseBindingDialogFragment
import app.ui.binding2.ProgressBindingBase
import androidx.fragment.app.FragmentActivity

/**
 * Full-width, full-height tip with no dim behind it. Touching outside never cancels it; only code
 * dismisses it.
 */
class TipDialogFragment(val tip: String? = null) :
    BaseBindingDialogFragment<ProgressBindingBase>(R.layout.dialog_make_id_photo_loading) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (a recreate) through the no-argument constructor: its tip is gone
        // and its screen holds a new one, so it closes.
        if (tip == null) { dismissAllowingStateLoss(); return }
        dataBinding.titleText.text = tip
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun isTouchOutsideDismissible(): Boolean {
        return false
    }

    override fun getScaleWidth(): Float {
        return 1.0f
    }

    /** Shows the tip over [activity] unless it already shows. */
    fun show(activity: FragmentActivity) {
        if (!isAdded) show(activity.supportFragmentManager, "TipDialogFragment")
    }

    /** Closes the tip if it shows. */
    fun dismissProgress() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
