/*
 * Shows a retention offer dialog with a three-minute countdown, a pulsing pay button and a choice
 * between two pay ways. The chosen pay way lives in an activity-scoped PayWayViewModel. It is
 * seeded from the constructor argument in onViewCreated, and an observer mirrors it onto the two
 * icons. The bound layout reaches selectAli, selectWechat, onConfirm and close through
 * BindingItem. The offered package is picked from the user's group, and onConfirm hands the
 * current pay way and that package to listener before dismissing. The timer starts when the view
 * is created and is cancelled in onDestroy.
 */
package com.elretra.cameratranslator.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import app.ui.dialog.BaseBindingDialogFragment
import app.analytics.ConfigStrings
import app.analytics.EventTracker
import app.prefs.AppState
import app.ui.binding2.ResultPanelBinding
import app.ui.dialog2.BindingItem
import app.ui.dialog2.PayWayViewModel
import app.ui.dialog2.VipPayListener
import app.translator.main.ui.dialog2.RetainDialogSpan
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.PackageRetainForever
import com.elretra.cameratranslator.global.PackageRetainForeverCPC
import com.elretra.cameratranslator.global.PackageRetainForeverOther
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.ForeverPkgProvider
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.utils.DateUtils

class RetainDialog(private val payWay: RCPayWay) : BaseBindingDialogFragment<ResultPanelBinding>(R.layout.dialog_retain),
    BindingItem {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Receives onPay from onConfirm and close from close; when it is null, both actions still
     * dismiss the dialog.
     */
    var listener: VipPayListener? = null
    private val vipPackageLazy = lazy { ForeverPkgProvider.get(true) }
    /**
     * Stays a default VipPackage() unless the user's group is A, B or C in onViewCreated, so any
     * other group passes this default to onPay.
     */
    var vipPackage: VipPackage = VipPackage()
    /**
     * Scoped to the host activity, so the pay way is shared with other fragments of that activity
     * and outlives this dialog.
     */
    private val viewModelLazy = activityViewModels<PayWayViewModel>()
    private val mVm get() = viewModelLazy.value
    /**
     * 3 × 60 × 1000 gives 180,000 ms; with a 100 ms tick, onTick runs about 1,800 times.
     */
    private val totalMillis = 3 * 60 * 1000L
    private val tickMillis = 100L
    private val channels = listOf("toutiao", "kuaishou", "douyin", "cpc")
    var countDownTimer: CountDownTimer = object : CountDownTimer(totalMillis, tickMillis) {
        override fun onFinish() {
            // It may run out while the app is in the background (state saved), where dismiss() throws.
            dismissDialog()
        }

        override fun onTick(millisUntilFinished: Long) {
            with(dataBinding) {
                // The formatted time is shown only when it splits on colons into exactly three
                // parts, which go to tvM, tvS and tvMs in that order; any other shape leaves the
                // previous digits on screen.
                val str = DateUtils.formatToMmSsWw(millisUntilFinished)
                if (!TextUtils.isEmpty(str)) {
                    val split = str.split(":")
                    if (split.size == 3) {
                        tvM.text = split[0]
                        tvS.text = split[1]
                        tvMs.text = split[2]
                    }
                }
            }
        }
    }

    override fun getWindowWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_320)
    }

    override fun selectAli() {
        mVm.updatePayWay(RCPayWay.ALI)
    }

    override fun selectWechat() {
        mVm.updatePayWay(RCPayWay.WECHAT)
    }

    override fun onConfirm() {
        // Passes the view model's current pay way and the group-selected package, then dismisses,
        // whereas close() dismisses first and notifies the listener afterwards.
        listener?.onPay(mVm.payWay.value!!, vipPackage)
        dismiss()
    }

    override fun close() {
        dismiss()
        listener?.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cashier popup exposure event; the sub-item is reset once reported
        val hdCashierName = ""
        val hdSubitem = ""
        if (hdCashierName.isNotEmpty()) {
            ConfigStrings.cashierName = hdCashierName
        }
        if (hdSubitem.isNotEmpty()) {
            ConfigStrings.hdSubitem = hdSubitem
        }
        EventTracker.cashier("弹窗收银台", ConfigStrings.cashierName, ConfigStrings.hdSubitem)
        ConfigStrings.hdSubitem = ""
        countDownTimer.start()
        dataBinding.apply {
            setItem(this@RetainDialog)
            // The observer sets isSelected on both icons from one value, so at most one is marked.
            // It is registered before updatePayWay, so the seeded value shows once the view's
            // lifecycle is started.
            mVm.payWay.observe(viewLifecycleOwner) { t ->
                imgWechat.isSelected = t == RCPayWay.WECHAT
                imgAli.isSelected = t == RCPayWay.ALI
            }
            mVm.updatePayWay(payWay)
            tvPayPrice.text = "终身使用"

            //设置 会员协议高亮
            val spRule = SpannableString(this@RetainDialog.resources.getString(R.string.vip_agreement))
            spRule.setSpan(ForegroundColorSpan(Color.parseColor("#1496D9")), 6, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val ruleSpan = RetainDialogSpan(this@RetainDialog)
            // The clickable RetainDialogSpan sits one character inside each end of the colored
            // range, so the link text and one character on either side are highlighted.
            spRule.setSpan(ruleSpan, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvUserAgreement.movementMethod = LinkMovementMethod.getInstance() //不设置 没有点击事件
            tvUserAgreement.text = spRule
            // Pulses relPay by scaling it to 80% and back on both axes over each second, repeating
            // without end after a 100 ms delay.
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                relPay,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f),
            )
            animator.apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = DecelerateInterpolator()
                startDelay = 100
            }
            animator.start()
            // Each group pairs a package with a header background; any other group value leaves
            // both the default package and the layout's header as they are.
            when (AppState.userSessionManager.getGroup()) {
                "A" -> {
                    vipPackage = PackageRetainForever
                    relHeader.setBackgroundResource(R.mipmap.shape_ec_group_a)
                }

                "B" -> {
                    vipPackage = PackageRetainForeverCPC
                    relHeader.setBackgroundResource(R.mipmap.shape_ec_group_b)
                }

                "C" -> {
                    vipPackage = PackageRetainForeverOther
                    relHeader.setBackgroundResource(R.mipmap.shape_ec_group_c)
                }
            }
        }
    }

    /**
     * Returns false so the back key does not close this dialog; only close(), onConfirm or the
     * timer's end take it away.
     */
    override fun isCancelableOnBack(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish no longer fire after the fragment is
        // destroyed.
        countDownTimer.cancel()
    }
}
