package com.elretra.cameratranslator.ui.fragment.area

import android.os.Build
import android.util.Log
import androidx.fragment.app.activityViewModels
import app.core.ui.base.BaseBindingFragment
import app.common.base.title.config.TabBuilder
import app.common.base.title.config.TitleConfig
import app.common.feature.analytics.EventTracker
import app.common.feature.databinding.LottieDialogBinding
import app.common.feature.measure.ar.viewmodel.CheckArViewModel
import app.common.feature.measure.store.type.ArStore
import app.widget.view.ktx.common.core.click.setClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.hudun.sensors.bean.ContextProperty
import com.hudun.sensors.bean.HdContextProperties
import com.hudun.sensors.bean.HdEvent
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.DownloadArDialog
import com.elretra.cameratranslator.ui.dialog.NoSupportArDialog
import support.market.AppLog
import java.util.Vector

@Route(path = "/app/CHECK_AR")
class CheckArFragment : BaseBindingFragment<LottieDialogBinding>() {

    val viewModel by activityViewModels<CheckArViewModel>()

    override fun getLayoutId(): Int = R.layout.ar_check_fragment

    val isHuawei: Boolean by lazy {
        // Case-insensitive, so "HUAWEI" and "huawei" both match.
        Build.MANUFACTURER.equals("Huawei", true)
    }

    // Opens the market page of the AR service this device needs, then leaves the screen
    val downloadArDialog by lazy {
        // Lazy so the dialog is built on first show, when the fragment is attached and the
        // activity lookup cannot fail.
        DownloadArDialog(requireBetterActivity()) {
            if (isHuawei) {
                AppLog.openMarket(ArStore.MARKET, "com.huawei.arengine.service")
            } else {
                AppLog.openMarket(ArStore.MARKET, "com.google.ar.core")
            }
            requireBetterActivity().finish()
        }
    }

    val noSupportArDialog by lazy {
        NoSupportArDialog(requireBetterActivity()) {
            requireBetterActivity().finish()
        }
    }

    /**
     * With no "ocrType" argument this defaults to MeasureArHeight; a non-RCOcrType value makes the
     * cast throw.
     */
    val ocrType by lazy {
        (arguments?.getSerializable("ocrType") ?: RCOcrType.MeasureArHeight) as RCOcrType
    }

    override fun createTitleConfig(): TitleConfig {
        return TabBuilder(com.hd.trans.R.mipmap.black_back, null).create()
    }

    override fun initView(dataBinding: LottieDialogBinding) {
        observeViewModel(viewModel)

        // Every check step is reported once, as the label of a view event.
        observeLiveData(viewModel.checkStep) {
            Log.d("mCheckArViewModel", "initView() called $it")

            val sensorsUtil = HdContextProperties()
            val myEventViews = Vector<HdEvent>()
            myEventViews.add(HdEvent.HdEventView)
            sensorsUtil.setProperty(
                ContextProperty.LABEL,
                myEventViews,
                it
            )

            EventTracker.track(
                eventName = "AR环境检测",
                data = sensorsUtil
            )
        }

        observeLiveData(viewModel.arState) {
            when (it) {
                ArState.Support -> {
                    // Only MeasureArArea opens the area screen; every other type, including the
                    // default, goes to the length screen with its type.
                    if (ocrType == RCOcrType.MeasureArArea) {
                        RouterUtils.toMeasureArArea(requireBetterActivity())
                    } else {
                        RouterUtils.toMeasureArLength(requireBetterActivity(), ocrType)
                    }
                }
                ArState.NotSupport -> {
                    noSupportArDialog.show()
                }
                // UnKnow offers to install the AR service instead of ending the flow.
                ArState.UnKnow -> {
                    downloadArDialog.show()
                }
                else -> {}
            }
        }

        mDataBinding.btnCancel.setClickListener {
            requireBetterActivity().finish()
        }

        // The check starts only after both observers are attached, so its steps and result reach
        // them.
        viewModel.checkAr(isHuawei)
    }

}
