package app.ui.dialog2

import android.os.Bundle
import android.view.View
import app.ui.binding2.BindingBase
import app.ui.dialog.BaseBindingDialogFragment
import com.elretra.cameratranslator.R

class TitleSubtitleDialogFragment(
    private val title: String,
    private val subtitle: String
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
        dataBinding.apply {
            textSecond.text = title
            textFirst.text = subtitle
        }
    }
}
