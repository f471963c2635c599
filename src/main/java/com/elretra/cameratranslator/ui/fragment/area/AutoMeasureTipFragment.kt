/*
 * Shows a measuring tip screen: a looping, auto-scrolling banner of two tip images, a unit picker
 * popup and a height field. The popup's callback writes the chosen unit into selectedUnit and the
 * unit label, and the start button reads that unit when it routes on. On start, the typed height
 * is checked and then passed to RouterUtils.toAutoMeasureHeight together with the unit and the OCR
 * type from the arguments.
 */
package com.elretra.cameratranslator.ui.fragment.area

import android.text.TextUtils
import android.view.Gravity
import app.core.ui.base.BaseBindingFragment
import app.core.ui.view.setOnClick
import app.hilt.measure.fragment.RulerHolderCreator
import app.service.error.ContextProvider
import app.ui.binding2.SearchBannerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.SelectUnitPop
import com.elretra.cameratranslator.ui.view.AreaUnit
import com.cylavio.wenldbanner.DefaultPageIndicator

@Route(path = "/app/AUTO_MEASURE_HEIGHT_1")
class AutoMeasureTipFragment : BaseBindingFragment<SearchBannerBinding>() {

    /**
     * Starts as centimetres until the popup reports a choice; the start button sends whatever
     * value it holds then.
     */
    private var selectedUnit: AreaUnit = AreaUnit.CM

    /**
     * Built lazily on the first unit-button tap, so selectUnit preselects the unit current at that
     * moment. While the popup shows, the arrow turns 180°; on close, focus goes back to the height
     * field.
     */
    private val mSelectUnitPop: SelectUnitPop by lazy {// 单位选择弹窗
        SelectUnitPop(requireBetterActivity(), false) {
            selectedUnit = it
            mDataBinding.tvUnit.text = it.des
        }.apply {
            selectUnit(selectedUnit)
            visibilityCallback = {
                if (!it) mDataBinding.etHeight.requestFocus()
                mDataBinding.ivUnit.rotation = if (it) 180F else 0F
            }
        }
    }
    /**
     * Falls back to AreaMeasureAuto when there are no arguments or no "ocrType" entry.
     */
    private val mOcrType by lazy { (arguments?.getSerializable("ocrType") ?: RCOcrType.AreaMeasureAuto) as RCOcrType }
    override fun getLayoutId(): Int {
        return R.layout.fragment_auto_measure_tip
    }

    override fun initView(dataBinding: SearchBannerBinding) {
         val indicator = DefaultPageIndicator<Int>(requireBetterActivity(), null)
        indicator.setPaddingRelative(0,0,0,30)
        indicator.indicatorDrawables =
            intArrayOf(
                R.drawable.corner_bg_EBF1FF_r11,
                R.drawable.corner_bg_4C7EFF_r11
            )
        indicator.init()

        mDataBinding.banner.setPages(RulerHolderCreator(), mutableListOf(
            R.drawable.img_measure_tip_height,
            R.drawable.img_measure_tip_dis,
        ))

        mDataBinding.banner.setIndicator(indicator)//设置指示器
        // Detach the view currently held as the page indicator before storing and adding the new
        // one, so the banner keeps one indicator.
        mDataBinding.banner.removeView(mDataBinding.banner.pageIndicator)
        mDataBinding.banner.pageIndicator = indicator
        mDataBinding.banner.addView(indicator)
        mDataBinding.banner.setIndicatorMargin(12, 14)
        // The two tip pages loop and advance on their own.
        mDataBinding.banner.viewPager.setCanLoop(true)
        mDataBinding.banner.viewPager.setAutoScroll(true)


        mDataBinding.btnBack.setOnClick {
            requireBetterActivity().finish()
        }
        mDataBinding.btnPop.setOnClick {
            mSelectUnitPop.showAsDropDown(mDataBinding.btnPop, 0, 0, Gravity.CENTER)
        }
        mDataBinding.btnStart.setOnClick {
            val text = mDataBinding.etHeight.text.toString()
            // Empty input shows a toast and goes no further.
            if (TextUtils.isEmpty(text)) {
                ContextProvider.showToast("请先输入您的身高")
            } else {
                // Text that will not parse becomes 0, which falls below 0.1 and gets the
                // out-of-range toast. For example, "abc" is rejected, while "170" and "999" pass.
                val hei = try { text.toFloat() } catch (e:Exception) { 0F }
                if (hei < 0.1 || hei> 999 ) {
                    ContextProvider.showToast(R.string.data_range_out)
                } else {
                    RouterUtils.toAutoMeasureHeight(requireBetterActivity(), hei, selectedUnit, mOcrType)
                }
            }
        }

    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

}
