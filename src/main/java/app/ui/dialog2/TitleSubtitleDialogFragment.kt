package app.ui.dialog2

import android.os.Bundle
import android.view.View
import app.ui.binding2.BindingBase
import app.ui.dialog.BaseBindingDialogFragment
import com.elretra.cameratranslator.R

class TitleSubtitleDialogFragment(
    private val title: String? = null,
    private val subtitle: String? = null
) : BaseBindingDialogFragment<BindingBase>(R.layout.dialog_image_count_loading) {

    /**
     * Width fraction passed to the base class for sizing.
     */
    override fun getScaleWidth(): Float = 0.7f

    /**
     * Returning false keeps an outside touch from dismissing this dialog.
     */
    override fun isTouchOutsideDismissible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (a recreate) through the no-argument constructor: its texts are
        // gone and its screen holds a new one, so it closes.
        if (title == null) { dismissAllowingStateLoss(); return }
        dataBinding.apply {
            textSecond.text = title
            textFirst.text = subtitle
        }
    }
}
