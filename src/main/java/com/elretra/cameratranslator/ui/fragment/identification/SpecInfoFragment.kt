/*
 * Shows the details of one photo spec read from the fragment arguments: its name, print size in
 * cm, pixel size, a remark line built from dpi and tips, and swatches for each allowed background
 * colour, above an auto-scrolling two-image banner. Clicking confirm stores the spec in
 * idPhotoConfig and starts an OCR flow through RouterUtils. The OCR type is chosen first by
 * matching the spec name against localized strings, then by its tab number. Both the back button
 * and the OCR callback finish the hosting activity. idPhotoConfig must be assigned before confirm
 * is clicked, since it is lateinit.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.BannerBean
import com.elretra.cameratranslator.model.bean.IDPhotoConfig
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import com.cylavio.wenldbanner.DefaultPageIndicator
import app.hilt.fragment.v2.SpecInfoHiltFragment
import app.ui.binding2.BannerBinding2
import app.ui.util.ViewUtils

@Route(path = "/app/specInfo")
class SpecInfoFragment : SpecInfoHiltFragment<BannerBinding2>() {

    /**
     * Read once on first access. It is null when there are no arguments or no "paramOne" entry;
     * then initView binds no fields, and the !! reads in onViewClick assume it is non-null.
     */
    private val specInfo by lazy { arguments?.getParcelable<SpecInfo?>("paramOne") }
    lateinit var idPhotoConfig: IDPhotoConfig
    override fun getLayoutId(): Int {
        return R.layout.fragment_spec_info
    }

    override fun initView(binding: BannerBinding2) {
        binding.apply {
            specInfo?.let {
                // The click handler is registered only when a spec is present.
                setClick(this@SpecInfoFragment)
                setTitle(it.name)
                tvSpec.text = it.name
                tvPrintSize.text = getString(R.string.width_height_cm, it.width_mm, it.height_mm)
                tvPxSize.text = getString(R.string.pixel, it.width, it.height)
                // With dpi 300 and tips "A", the text is the prefix, "300dpi", then ",A". With
                // null or empty tips, the comma part is left out.
                tvTip.text =
                    StringBuilder().apply {
                        append(StringBuilder("备注:").append(it.dpi).append("dpi").toString())
                        if (!TextUtils.isEmpty(it.tips)) {
                            append(
                                StringBuilder().append(',').append(it.tips).toString()
                            )
                        }
                    }.toString()
                // Each listed colour makes its swatch visible, and any unrecognised name shows the
                // gray-gradual swatch. Nothing is hidden here, so swatches for colours that are
                // not listed keep their layout visibility. Duplicate entries are harmless.
                it.colors.forEach { color ->
                    when (color) {
                        "blue_gradual" -> {
                            ViewUtils.setVisible(bgBlueGradual, true)
                        }
                        "red" -> {
                            ViewUtils.setVisible(bgRed, true)
                        }
                        "blue" -> {
                            ViewUtils.setVisible(bgBlue, true)
                        }
                        "white" -> {
                            ViewUtils.setVisible(bgWhite, true)
                        }
                        "red_gradual" -> {
                            ViewUtils.setVisible(bgRedGradual, true)
                        }
                        else -> {
                            ViewUtils.setVisible(bgGrayGradual, true)
                        }
                    }
                }
            }
        }

        // The indicator drawables are set before init() so that it builds with them.
        val mIndicator = DefaultPageIndicator<Any>(requireBetterActivity(), null).apply {
            setPaddingRelative(0, 0, 0, 4)
            indicatorDrawables = intArrayOf(R.drawable.z3_banner_01, R.drawable.z3_banner_02)
            init()
        }
        mDataBinding.banner.apply {
            setPages(
                HomeToolsFragment.BannerImageHolderCreator(), listOf(
                    BannerBean(R.mipmap.sl_banner_1, "", ""),
                    BannerBean(R.mipmap.sl_banner_2, "", ""),
                )
            )
            // The banner's existing indicator is removed before the custom one is added, so only
            // one indicator view remains in the banner.
            removeView(pageIndicator)
            pageIndicator = mIndicator
            addView(pageIndicator)
            setIndicatorMargin(12, 14)
            viewPager.canLoop = true
            viewPager.autoScroll = true
        }
    }

    override fun onViewClick(view: View) {
        mDataBinding.apply {
            when (view) {
                titleBar.backButton -> {
                    requireBetterActivity().finish()
                }
                confirmButton -> {
                    // The spec is stored on the config before the OCR flow is launched.
                    idPhotoConfig.specInfo = specInfo
                    // Branches are tried in order, and names are compared with string resources,
                    // so matching follows the current locale. Only when no name matches does the
                    // tab number decide the type.
                    when {
                        idPhotoConfig.specInfo!!.name == getString(R.string.one_inch) -> {
                            RouterUtils.instance.runOcr(
                                activity = requireBetterActivity(),
                                RCOcrType.IdPhotoOneInch
                            ) {
                                // The activity finishes when runOcr invokes its completion
                                // callback.
                                requireBetterActivity().finish()
                            }
                        }
                        idPhotoConfig.specInfo!!.name == getString(R.string.two_inch) -> {
                            RouterUtils.instance.runOcr(
                                activity = requireBetterActivity(),
                                RCOcrType.IdPhotoTwoInch
                            ) {
                                requireBetterActivity().finish()
                            }
                        }
                        idPhotoConfig.specInfo!!.name == getString(R.string.resume) -> {
                            RouterUtils.instance.runOcr(
                                activity = requireBetterActivity(),
                                RCOcrType.IdPhotoResume
                            ) {
                                requireBetterActivity().finish()
                            }
                        }
                        idPhotoConfig.specInfo!!.name == getString(R.string.CET) -> {
                            RouterUtils.instance.runOcr(
                                activity = requireBetterActivity(),
                                RCOcrType.IdPhotoCET
                            ) {
                                requireBetterActivity().finish()
                            }
                        }
                        else -> {
                            // The tab maps to an OCR type: tab 3 gives passport, 4 gives test, and
                            // 5 gives other. Any other value, for example 1, gives IdPhotoCommon.
                            RouterUtils.instance.runOcr(
                                activity = requireBetterActivity(),
                                when (idPhotoConfig.specInfo!!.tab) {
                                    3 -> {
                                        RCOcrType.IdPhotoPassPort
                                    }
                                    4 -> {
                                        RCOcrType.IdPhotoTest
                                    }
                                    5 -> {
                                        RCOcrType.IdPhotoOther
                                    }
                                    else -> {
                                        RCOcrType.IdPhotoCommon
                                    }
                                }
                            ) {
                                requireBetterActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }

}
