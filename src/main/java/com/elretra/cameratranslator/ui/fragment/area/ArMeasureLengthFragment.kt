/*
 * Hosts a child measuring fragment and turns its callbacks into on-screen hints and a formatted
 * result. When the view is set up, the fragment picks either the plain or the AR measurer by
 * device manufacturer and registers itself as that measurer's callback. The camera and clear
 * buttons forward to the measurer. Live and final distance callbacks post to stepState, whose
 * observer rebuilds the step hint and shows or hides the result. An AR error opens a dialog that
 * ends the activity.
 */
package com.elretra.cameratranslator.ui.fragment.area

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import app.measure.ar.ArMeasureFragment
import app.measure.ar.MeasureFragment
import app.measure.callback.MeasureCallback
import app.measure.callback.MeasureUi
import app.measure.ar.settings.ColorScheme
import app.core.ui.base.BaseBindingFragment
import app.core.ui.binding2.BottomBarBaseBinding
import app.frame.ktx.core.base.common.view.onClick
import app.frame.ktx.core.base.common.view.setVisible
import java.util.Locale

/**
 * Measures a length (width or height) with the camera, using AR on Huawei devices.
 */
@Route(path = "/app/MEASURE_AR_LENGTH")
class ArMeasureLengthFragment : BaseBindingFragment<BottomBarBaseBinding>(), MeasureCallback {

    companion object {

        /**
         * Initial step value, handled by the observer's first branch.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Stays null until initView runs, so the button handlers and formatLength use safe calls, and
     * the unit falls back to "m".
     */
    private var measurer: MeasureUi? = null

    // 0: choose the start point, 1: choose the end point, 2: measuring finished
    private val stepState = MutableLiveData(DEFAULT_FLAG)

    /**
     * Built once and shared by whichever measuring fragment is created.
     */
    private val drawStyle by lazy {
        val options = ColorScheme.Builder()
        options.setLineColor(Color.parseColor("#ff0084ff"))
        options.setFillColor(Color.rgb(255, 200, 200))

        options.setStartPointColor(Color.RED)
        options.setClosePointColor(Color.BLUE)
        options.setCursorDrawable(com.elretra.cameratranslator.R.drawable.ic_measure_cursor_no_horizontal)
        options.build()
    }
    /**
     * Created on the first AR error and reused for later ones. It cannot be cancelled, so
     * confirming it is the only way out, and that finishes the host activity.
     */
    private val commonTipsDialog: androidx.appcompat.app.AlertDialog by lazy {
        val alert: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(requireBetterActivity())
        alert.setTitle("提示")
        alert.setMessage("您的手机暂不支持部分AR功能")
        alert.setCancelable(false)
        alert.setPositiveButton("确定") { _, _ ->
            requireBetterActivity().finish()
        }
        alert.create()
    }

    // 1 selects the AR measuring fragment on Huawei devices, 0 the plain one elsewhere
    private val solutionType by lazy {
        if (android.os.Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) 1 else 0
    }
    private val ocrType by lazy {
        // Missing arguments or a missing key fall back to height. A stored value of another type
        // makes the cast throw.
        arguments?.let { it.getSerializable("ocrType") as RCOcrType? } ?: RCOcrType.MeasureArHeight
    }

    private val lengthLabel by lazy {
        // Every type except width, the default included, is labelled as height.
        if (ocrType == RCOcrType.MeasureArWidth) "宽度" else "高度"
    }

    override fun shouldShowStatusBar(): Boolean = false

    override fun getLayoutId(): Int = com.elretra.cameratranslator.R.layout.fragment_ar_measure_length
    /**
     * The error code is ignored; every error leads to the same dialog.
     */
    override fun onArError(code: Int) {
        commonTipsDialog.show()
    }

    /**
     * Posting 2 sends the observer to its else branch, which clears the hint while the result
     * stays visible.
     */
    override fun onDistanceMeasured(length: Double) {
        stepState.postValue(2)
        (mDataBinding as BottomBarBaseBinding).tvResult.text = formatLength(length)
    }

    override fun onAngleMeasured(area: Double) {
    }

    /**
     * Called while the end point is pending; posting 1 shows the second hint and makes the result
     * visible.
     */
    override fun onLiveDistance(length: Double) {
        stepState.postValue(1)
        (mDataBinding as BottomBarBaseBinding).tvResult.text = formatLength(length)
    }

    override fun initView(dataBinding: BottomBarBaseBinding) {
        observeLiveData(stepState) {
            val ss = SpannableStringBuilder()
            var cs: CharSequence = ss
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FA5D5D"))
            when (it) {
                DEFAULT_FLAG -> {
                    ss.append("步骤1:点击下方按钮选择测量的 ")
                    // Records where the highlighted word starts so the span covers exactly its two
                    // characters, e.g. a prefix of length n gives the span n to n+2.
                    val appendLength = ss.length
                    ss.append("起点")
                    ss.setSpan(
                        colorSpan,
                        appendLength,
                        appendLength + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                1 -> {
                    ss.append("步骤2：再次点击下方的按钮选择测量的 ")
                    val appendLength = ss.length
                    ss.append("终点")
                    ss.setSpan(
                        colorSpan,
                        appendLength,
                        appendLength + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                else -> {
                    // An empty hint makes TextUtils.isEmpty true, which hides viewStep.
                    cs = ""
                }
            }
            (mDataBinding as BottomBarBaseBinding).tvStep.text = cs
            (mDataBinding as BottomBarBaseBinding).viewStep.setVisible(!TextUtils.isEmpty(cs))
            (mDataBinding as BottomBarBaseBinding).tvResult.setVisible(it > 0)
        }
        val measureFragment: Fragment
        // The plain fragment takes the style in its constructor; the AR fragment gets it through
        // properties.
        if (solutionType == 0) {
            measurer = MeasureFragment(drawStyle).also {
                it.callback = this
                it.arguments = Bundle()
                measureFragment = it
            }
        } else {
            ArMeasureFragment().let {
                measurer = it
                it.callback = this
                it.colorScheme = drawStyle
                // The style goes both to the fragment and to its renderer.
                it.renderer.colorScheme = drawStyle
                it.arguments = Bundle()
                measureFragment = it
            }
        }
        // Replacing rather than adding keeps only this measurer in the container.
        childFragmentManager.commit {
            replace(R.id.container, measureFragment)
        }

        (mDataBinding as BottomBarBaseBinding).btnBack.onClick {
            requireBetterActivity().finish()
        }
        (mDataBinding as BottomBarBaseBinding).btnClear.onClick {
            measurer?.clear()
        }
        (mDataBinding as BottomBarBaseBinding).btnCamera.onClick {
            // Point selection goes through the measurer, which reports progress back through the
            // callbacks above.
            measurer?.tapCenter()
        }
    }

    /**
     * Hides the guide tip; nothing in this class shows it again.
     */
    override fun onHandHidden() {
        (mDataBinding as BottomBarBaseBinding).tvGuideTip.setVisible(false)
    }

    /**
     * A fixed locale keeps the decimal point stable, e.g. 1.234 with unit "m" gives "1.23 m" after
     * the label.
     */
    private fun formatLength(length: Double) = String.format(
        Locale.CHINA,
        "测量出的${lengthLabel}：%.2f %s",
        length,
        measurer?.unit ?: "m"
    )
}
