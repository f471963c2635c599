/*
 * Shows a menu dialog with two function buttons and a scope choice between all pages and the
 * current page. Tapping either function button reports that choice and the scope to the listener,
 * then closes the dialog. The title decides the layout: matching the ai_selection string gives the
 * AI labels and an optional switch, and any other title gives a page label. isAll holds the scope
 * between taps on the scope options and the function buttons.
 */
package app.camera.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.Analytics
import app.analytics.AnalyticsPageHolder
import app.camera.ui.databinding.ClickMenuBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFunctionType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Inflates click_menu itself and passes it to the base dialog; every method here reads that layout
 * through binding with a non-null assertion.
 */
class FunctionDialog(
    @JvmField val context: Context,
    @JvmField val title: String,
    @JvmField val isShowSwitch: Boolean,
    @JvmField val pageInt: Int,
    @JvmField var listener: FunctionSelectListener?
) : BaseBindingDialog<ClickMenuBinding?>(
    context,
    LayoutInflater.from(context).inflate(R.layout.click_menu, null),
    true
), View.OnClickListener {
    /**
     * Starts true, which matches the all-pages highlight set in init; only the two scope options
     * change it, and both function buttons pass it on.
     */
    @JvmField
    var isAll = true

    /**
     * Receives the dialog itself and is called just before the dialog dismisses itself.
     */
    interface FunctionSelectListener {
        fun onFunctionSelected(
            functionType: RCFunctionType,
            isAll: Boolean,
            dialog: FunctionDialog
        )
    }

    init {
        // Wires the layout's click handler to onClick, so every button goes through the one method
        // below.
        binding!!.click = this
        binding!!.txtTitle.text = title
        // Plain text comparison of the given title with the localized ai_selection string; onClick
        // repeats it to choose its analytics action names.
        if (context.resources.getString(R.string.ai_selection) == binding!!.txtTitle.text) {
            binding!!.txtPage.visibility = View.GONE
            // Even when the switch is hidden, isAll stays true and is still passed to the
            // listener.
            binding!!.llSwitch.visibility = if (isShowSwitch) View.VISIBLE else View.GONE
            binding!!.txtFirst.text = mContext.resources.getString(R.string.ai_list_click)
            binding!!.txtSecond.text = mContext.resources.getString(R.string.ai_double_line_clikc)
        } else {
            binding!!.txtPage.visibility = View.VISIBLE
            // For example, pageInt 3 puts "3" into the function_page template.
            binding!!.txtPage.text =
                String.format(context.getString(R.string.function_page), pageInt.toString())
            binding!!.llSwitch.visibility = View.GONE
            binding!!.txtFirst.text = context.resources.getString(R.string.translate_click)
            binding!!.txtSecond.text = context.resources.getString(R.string.grammar_click)
        }
        updateSelection(false) // 默认选中所有
    }

    /**
     * Only moves the highlight, true to txtThis and false to txtAll; callers set isAll themselves.
     */
    fun updateSelection(isCurrentPage: Boolean) {
        if (isCurrentPage) {
            binding!!.txtThis.background = context.getDrawable(R.drawable.bg_radus6_primary)
            binding!!.txtAll.background = null
        } else {
            binding!!.txtAll.background = context.getDrawable(R.drawable.bg_radus6_primary)
            binding!!.txtThis.background = null
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v === binding!!.btnCancel) {
            Analytics.track(
                "识别结果",
                actionName = "取消",
                pageName = AnalyticsPageHolder.pageName
            )
            dismiss()
        } else if (v === binding!!.txtAll) {
            Analytics.track(
                "识别结果",
                actionName = "所有页",
                pageName = "排版"
            )
            isAll = true
            updateSelection(false)
        } else if (v === binding!!.txtThis) {
            Analytics.track(
                "识别结果",
                actionName = "当前页",
                pageName = "排版"
            )
            isAll = false
            updateSelection(true)
        } else if (v === binding!!.btnFirst) {
            Analytics.track(
                "识别结果",
                actionName = if (context.resources.getString(R.string.ai_selection) == binding!!.txtTitle.text) "智能排版" else "所有页",
                pageName = AnalyticsPageHolder.pageName
            )
            // With no listener, the dialog still tracks the tap and closes.
            listener?.onFunctionSelected(RCFunctionType.FIRSTFUN, isAll, this)
            dismiss()
        } else if (v === binding!!.btnSecond) {
            Analytics.track(
                "识别结果",
                actionName = if (context.resources.getString(R.string.ai_selection) == binding!!.txtTitle.text) "逐行排版" else "当前页",
                pageName = AnalyticsPageHolder.pageName
            )
            listener?.onFunctionSelected(RCFunctionType.SECONDFUN, isAll, this)
            dismiss()
        }
        // Runs after every branch, and also for views that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
