/*
 * Shows a bottom-anchored dialog that prompts the user to finish an unpaid order through the
 * activity-scoped CashierViewModel. While the view exists, a scale animation pulses the pay card,
 * and a self-restarting timer writes four countdown fields into the binding. Tapping a pay-way row
 * updates the model's payWay, which PayWaySelectObserver mirrors back into the views. Tapping the
 * card starts payment with the selected package. The dialog closes on the cancel icon, on an
 * outside touch, or on resume once the user's VIP type is Forever.
 */
package com.elretra.cameratranslator.ui.dialog

import app.ui.base.AppDialogFragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import app.core.ui.view.setOnClick
import app.analytics.ConfigStrings
import app.prefs.AppSettings
import app.ui.binding2.ProfileCardBinding
import app.ui.dialog2.HomeViewModel2
import app.ui.dialog2.HomeNotPayOrderObserver
import app.ui.dialog2.PayWaySelectObserver

import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.VipType
import com.elretra.cameratranslator.ui.fragment.cashier.CashierViewModel
import com.elretra.cameratranslator.utils.DateUtils

class HomeNotPayOrderDialog : AppDialogFragment(), HomeViewModel2 {

    init {
        // obtains the shared settings instance when the dialog is created
        AppSettings.getInstance()
    }

    private lateinit var dataBinding: ProfileCardBinding
    private val mVm: CashierViewModel by activityViewModels()


    /**
     * Public so outside code can cancel it; null until the view is first made.
     */
    var countDownTimer: CountDownTimer? = null


    private fun startCountDown() {
        // Cancels any earlier timer so repeated calls never leave two timers writing the same
        // views.
        countDownTimer?.cancel()
        val countDownMillis =
            DateUtils.getMillisUntilMidnight()
        // Ticks every 100 ms, so the last field can change about ten times a second.
        countDownTimer = object : CountDownTimer(countDownMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val timeString = DateUtils.formatCountdown(millisUntilFinished)
                if (!TextUtils.isEmpty(timeString)) {
                    val list = timeString.split(":")
                    // Only a string of exactly four colon-separated parts updates the views;
                    // anything else leaves the previous digits on screen.
                    if (list.size == 4) {
                        dataBinding.tvH.text = list[0]
                        dataBinding.tvM.text = list[1]
                        dataBinding.tvS.text = list[2]
                        dataBinding.tvMm.text = list[3]
                    }

                }

            }

            override fun onFinish() {
                // Restarts from a fresh DateUtils.getMillisUntilMidnight reading, so the countdown
                // loops instead of stopping at zero.
                startCountDown()
            }
        }
        countDownTimer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.elretra.cameratranslator.R.style.DialogTheme)
        // The shared model outlives a home screen made again (a rotation): it pays on this one.
        mVm.context = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = ProfileCardBinding.inflate(inflater, container, false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Pulses the card from full size down to 80% and back over one second, repeating forever
        // after a 100 ms delay.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            dataBinding.relNotPayOrder,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            startDelay = 100
        }
        animator.start()
        startCountDown()
        dataBinding.ivNotPayCancel.setOnClick {
            countDownTimer?.cancel()
            dismissAllowingStateLoss()
        }
        // 设置按钮点击事件
        dataBinding.llWechat.setOnClick {
            mVm.setPayWay(RCPayWay.WECHAT)
        }

        dataBinding.llAli.setOnClick {
            mVm.setPayWay(RCPayWay.ALI)
        }
        dataBinding.relNotPayOrder.setOnClick {
            // Tags analytics with this dialog as the source and the home page as the page before
            // payment begins.
            ConfigStrings.sourceName = "未支付提醒弹窗"
            ConfigStrings.pageName = "首页"

            // Depends on payWay already holding a value, which the default pushed when the view is
            // made provides.
            mVm.setPayWay(mVm.payWay.value!!)
            mVm.startPay(mVm.selectedPackage, false, 3)
        }
        // Attached before the default pay way is pushed, so the views reflect that default.
        mVm.payWay.observe(viewLifecycleOwner, PayWaySelectObserver(dataBinding))
        mVm.setPayWay(AppSettings.getDefaultPayWay())
        mVm.paySucceeded.observe(viewLifecycleOwner, HomeNotPayOrderObserver(this))
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, such as after returning from a payment app, so a user who has
        // become Forever VIP sees the dialog close.
        if (AppSettings.getUserInfo().getVipType() == VipType.Forever) {
            countDownTimer?.cancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, where the dialog window is sized: full width, content height, anchored
        // at the bottom.
        dialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

    }


    fun getCashierViewModel(): CashierViewModel {
        return mVm
    }
}
