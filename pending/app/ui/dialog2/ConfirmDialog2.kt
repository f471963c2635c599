package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.ClickableHeaderBinding
import app.ui.dialog.BaseBindingDialog
import com.mobile.auth.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * The text arguments are string resource ids. The colours are resolved colour ints, not resource
 * ids.
 */
class ConfirmDialog2(
    context: Context,
    title: Int,
    confirm: Int = 2131820887,
    cancel: Int = 2131821022,
    confirmColor: Int = context.resources.getColor(2131100030),
    cancelColor: Int = context.resources.getColor(R.color.colorPrimary),
) :
    BaseBindingDialog<ClickableHeaderBinding>(
        context,
        LayoutInflater.from(context).inflate(2131492991, null),
        touchOutside = true
    ), View.OnClickListener {

    init {
        binding.also {
            // Both buttons use this dialog's `onClick`.
            it.click = this
            it.titleView.setText(title)
            it.confirmView.setText(confirm)
            it.confirmView.setTextColor(confirmColor)
            it.cancelView.setText(cancel)
            it.cancelView.setTextColor(cancelColor)
        }
    }

    /**
     * Both callbacks are optional. Set them after construction; a null callback just skips to
     * dismissal.
     */
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The callback runs before dismissal. A click on any other view with this listener still
        // dismisses the dialog.
        if (v == binding.confirmView) confirmCallback?.invoke() else if (v == binding.cancelView) cancelCallback?.invoke()
        dismissDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
