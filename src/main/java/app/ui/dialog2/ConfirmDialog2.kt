/*
 * Shows a two-button confirmation dialog. Its title and button labels come from string resources,
 * and its button colors default to two color resources. A click on either button runs the matching
 * optional callback and then dismisses the dialog.
 */
package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.ClickableHeaderBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ConfirmDialog2(
    context: Context,
    title: Int,
    confirm: Int = R.string.common_confirm,
    cancel: Int = R.string.common_cancel,
    confirmColor: Int = context.resources.getColor(R.color.result_txt_color),
    cancelColor: Int = context.resources.getColor(R.color.colorPrimary),
) :
    BaseBindingDialog<ClickableHeaderBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_common, null),
        true
    ), View.OnClickListener {

    /**
     * The confirm label goes into subtitleText and the cancel label into titleText, so onClick
     * must compare the clicked view against those same two views.
     */
    init {
        binding.also {
            it.setClick(this)
            it.actionText.setText(title)
            it.subtitleText.setText(confirm)
            it.subtitleText.setTextColor(confirmColor)
            it.titleText.setText(cancel)
            it.titleText.setTextColor(cancelColor)
        }
    }

    /**
     * Both callbacks are read only when a click happens, so they can be assigned after
     * construction.
     */
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == binding.subtitleText) confirmCallback?.invoke() else if (v == binding.titleText) cancelCallback?.invoke()
        // Dismissal happens for any click routed here, including a view that matches neither
        // button and so runs no callback.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
