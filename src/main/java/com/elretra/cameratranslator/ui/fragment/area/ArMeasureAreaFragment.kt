/*
 * Hosts an AR area measurement screen. It picks one of two measuring fragments by device maker,
 * places it in the container, and turns that fragment's callbacks into a step hint and a result
 * label. The bottom buttons drive the chosen fragment through measureHelper, which is assigned
 * before the transaction commits. Measurement callbacks post to stepState, whose observer rebuilds
 * the highlighted hint and toggles the hint and result views, while the result text is written
 * directly. A single dialog ends the activity on AR errors.
 */
package com.elretra.cameratranslator.ui.fragment.area

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.ui.util.ViewUtils
import app.measure.ar.ArMeasureFragment
import app.measure.ar.MeasureFragment
import app.measure.callback.MeasureCallback
import app.measure.callback.MeasureUi
import app.measure.ar.settings.ColorScheme
import app.text.concat.BindingMessages
import app.core.ui.binding2.BottomBarBaseBinding
import app.core.ui.base.BaseBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R
import java.util.Locale

@Route(path = "/app/MEASURE_AR_AREA")
class ArMeasureAreaFragment : BaseBindingFragment<BottomBarBaseBinding>(), MeasureCallback {

    /**
     * Holds whichever measuring fragment initView created. It is null until then, so the button
     * handlers use safe calls and formatResult falls back to "m".
     */
    var measureHelper: MeasureUi? = null
    /**
     * Step index for the hint: 0 for the start point, 1 after a distance callback, and 2 after an
     * area callback, which hides the hint.
     */
    val stepState = MutableLiveData(defaultValue)

    /**
     * Built once on first access and shared by both measuring fragments, so either path draws with
     * the same line, fill, point and cursor styling.
     */
    val parameter by lazy {
        val colorCreator = ColorScheme.Builder()
        colorCreator.setLineColor(
            Color.parseColor("#ff0084ff")
        )
            .setFillColor(Color.rgb(255, 200, 200))
            .setStartPointColor(Color.RED)
            .setClosePointColor(Color.BLUE)
            .setCursorDrawable(R.drawable.ic_measure_cursor_no_horizontal)
        colorCreator.build()
    }

    /**
     * Created on the first AR error and reused afterwards. It cannot be dismissed, and its only
     * button finishes the host activity.
     */
    val tipsDialog by lazy {
        AlertDialog.Builder(requireBetterActivity())
            .setTitle("提示")
            .setMessage("您的手机暂不支持部分AR功能")
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> requireBetterActivity().finish() }
            .create()
    }

    /**
     * Holds 1 when the maker string matches "Huawei" case-insensitively (for example "HUAWEI"),
     * otherwise 0. initView uses it to choose ArMeasureFragment or MeasureFragment.
     */
    val solutionType: Int by lazy {
        if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
            1
        } else {
            0
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_ar_measure_length
    }


    override fun initView(dataBinding: BottomBarBaseBinding) {
        observeLiveData(stepState) { state: Int ->
            val stepMsg: CharSequence
            val ssbStep = SpannableStringBuilder()
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FA5D5D"))
            when (state) {
                0 -> {
                    // The returned index marks where the highlighted word starts, and the span
                    // covers its 2 characters.
                    val matchStartIndex = BindingMessages.appendHighlighted(ssbStep, "步骤1:点击下方按钮选择测量的 ", "起点")
                    ssbStep.setSpan(colorSpan, matchStartIndex, matchStartIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    stepMsg = ssbStep
                }
                1 -> {
                    // Works like step 1, but the highlighted phrase is 6 characters long, so the
                    // span ends at start + 6.
                    val matchStartIndex = BindingMessages.appendHighlighted(ssbStep, "步骤2:多次点击下方按钮绘制出 ", "闭合的多边形")
                    ssbStep.setSpan(colorSpan, matchStartIndex, matchStartIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    stepMsg = ssbStep
                }
                else -> {
                    stepMsg = ""
                }
            }
            mDataBinding.tvStep.text = stepMsg
            // The hint container is hidden whenever stepMsg is empty, which covers every state
            // other than 0 and 1.
            ViewUtils.setVisible(mDataBinding.viewStep, !TextUtils.isEmpty(stepMsg))

            ViewUtils.setVisible(mDataBinding.tvResult, state > 0)
        }
        if (solutionType == 0) {
            val arFragment = MeasureFragment(parameter)
            measureHelper = arFragment
            arFragment.callback = this
            arFragment.arguments = Bundle()

            arFragment.setMode(1)

            childFragmentManager.beginTransaction()
                .replace(R.id.container, arFragment)
                .commit()
        } else {
            val arFragment = ArMeasureFragment()

            measureHelper = arFragment
            arFragment.callback = this
            arFragment.arguments = Bundle()

            arFragment.colorScheme = parameter
            // The scheme is set on both the fragment and its renderer before the commit.
            arFragment.renderer.colorScheme = parameter
            arFragment.setMode(1)


            childFragmentManager.beginTransaction()
                .replace(R.id.container, arFragment)
                .commit()
        }

        ViewUtils.setOnClick(mDataBinding.btnBack) { requireBetterActivity().finish() }
        ViewUtils.setOnClick(mDataBinding.btnClear) { measureHelper?.clear() }
        ViewUtils.setOnClick(mDataBinding.btnCamera) { measureHelper?.tapCenter() }

    }

    /**
     * Every error code leads to the same dialog; the code value is never inspected.
     */
    override fun onArError(errorCode: Int) {
        tipsDialog.show()
    }

    override fun onHandHidden() {
        ViewUtils.setVisible((mDataBinding as BottomBarBaseBinding).tvGuideTip, false)
    }

    override fun onLiveDistance(length: Double) {

    }

    override fun onAngleMeasured(areaSize: Double) {
        // postValue delivers the new state on the main thread later, so the result text below is
        // set before the observer toggles visibility.
        stepState.postValue(2)
        val mDataBinding = mDataBinding as BottomBarBaseBinding
        mDataBinding.tvResult.text = formatResult(areaSize)
    }

    override fun onDistanceMeasured(length: Double) {
        stepState.postValue(1)
        val mDataBinding = mDataBinding as BottomBarBaseBinding
        mDataBinding.tvResult.text = formatResult(length)
    }

    /**
     * Example: 12.3456 with a null measureHelper formats to "12.35 m^2" inside the label.
     * Locale.CHINA fixes '.' as the decimal separator.
     */
    fun formatResult(length: Double): String {
        return String.format(
            Locale.CHINA,
            "测量出的面积：%.2f %s^2",
            length,
            measureHelper?.unit ?: "m"
        )
    }


    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Initial value of stepState, so the step 1 hint shows as soon as the observer is
         * attached.
         */
        const val defaultValue = 0
    }
}
