package com.elretra.cameratranslator.ui.fragment.area

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.fragment.app.activityViewModels
import app.core.ui.base.BaseBindingFragment
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import app.analytics.EventTracker
import app.ui.binding2.LottieDialogBinding
import app.core.ui.view.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.hudun.sensors.bean.ContextProperty
import com.hudun.sensors.bean.HdContextProperties
import com.hudun.sensors.bean.HdEvent
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.DownloadArDialog
import com.elretra.cameratranslator.ui.dialog.NoSupportArDialog
import java.util.Vector

/**
 * ARouter registers this screen under the path "/app/CHECK_AR", so navigation by that path creates
 * this fragment.
 */
@Route(path = "/app/CHECK_AR")
class CheckArFragment : BaseBindingFragment<LottieDialogBinding>() {

    /**
     * Scoped to the host activity, so this CheckArViewModel instance is shared with any other
     * fragment of the same activity.
     */
    val viewModel by activityViewModels<CheckArViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_check_ar

    /** The store page of [pkgName] (the market link the app's rating prompt opens). */
    private fun openMarket(pkgName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkgName")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isHuawei: Boolean by lazy {
        // The comparison ignores case, so "HUAWEI" and "huawei" both match; the result picks the
        // store package to open and is passed to checkAr.
        Build.MANUFACTURER.equals("Huawei", true)
    }

    // Opens the market page of the AR service this device needs, then leaves the screen
    val downloadArDialog by lazy {
        // Built lazily on first use, so requireBetterActivity runs once the fragment is attached
        // rather than during construction.
        DownloadArDialog(requireBetterActivity()) {
            if (isHuawei) {
                openMarket("com.huawei.arengine.service")
            } else {
                openMarket("com.google.ar.core")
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
     * With no arguments or no "ocrType" entry, the type falls back to MeasureArHeight.
     */
    val ocrType by lazy {
        (arguments?.getSerializable("ocrType") ?: RCOcrType.MeasureArHeight) as RCOcrType
    }

    override fun createTitleConfig(): Tab {
        return TabBuilder(com.hd.trans.R.mipmap.black_back, null).build()
    }

    override fun initView(dataBinding: LottieDialogBinding) {
        observeViewModel(viewModel)

        // Each checkStep value is logged and sent as a view event, with the step value itself set
        // as the LABEL property for HdEventView.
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

            EventTracker.view(
                name = "AR环境检测",
                properties = sensorsUtil
            )
        }

        observeLiveData(viewModel.arState) {
            when (it) {
                ArState.AR_READY -> {
                    // Only MeasureArArea opens the area screen; every other type, including the
                    // MeasureArHeight default, opens the length screen with the type passed along.
                    if (ocrType == RCOcrType.MeasureArArea) {
                        RouterUtils.toMeasureArArea(requireBetterActivity())
                    } else {
                        RouterUtils.toMeasureArLength(requireBetterActivity(), ocrType)
                    }
                }
                ArState.AR_NOT_SUPPORT -> {
                    noSupportArDialog.show()
                }
                // Needing an install or update offers the AR service instead of ending the flow.
                ArState.AR_NEED_INSTALL_OR_UPDATE -> {
                    downloadArDialog.show()
                }
            }
        }

        // Cancelling closes the whole host activity, not just this fragment.
        mDataBinding.btnCancel.setOnClick {
            requireBetterActivity().finish()
        }

        // The check starts only after both observers are registered, so the steps and state it
        // reports reach them.
        viewModel.checkAr(isHuawei)
    }

}
