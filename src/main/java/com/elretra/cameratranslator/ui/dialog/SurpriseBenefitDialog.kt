/*
 * Shows a fixed-width payment dialog for one lifetime package, where the user picks Alipay or
 * WeChat and the choice goes to a listener. On view creation it logs a cashier event, binds itself
 * as the layout's item, mirrors the pay-way LiveData into the two selection icons, and seeds that
 * LiveData with the constructor's way. It then starts a pulsing animation on the pay area and
 * picks the package and button image from the user's group.
 */
package com.elretra.cameratranslator.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import app.ui.dialog.BaseBindingDialogFragment
import app.analytics.ConfigStrings
import app.analytics.EventTracker
import app.ui.binding2.PanelBindingBase
import app.prefs.AppState
import app.ui.dialog2.BindingItem
import app.ui.dialog2.PayWayViewModel
import app.ui.dialog2.VipPayListener
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.PackageNotPayForever
import com.elretra.cameratranslator.global.PackageNotPayForeverCPC
import com.elretra.cameratranslator.global.PackageNotPayForeverOther
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCPayWay

class SurpriseBenefitDialog(private val payWay: RCPayWay) :
    BaseBindingDialogFragment<PanelBindingBase>(R.layout.dialog_surprise_benefit) , BindingItem{
    /**
     * Receives the pay way and package on confirm; if it is unset, confirming only dismisses the
     * dialog.
     */
    var listener: VipPayListener? = null

    /**
     * Scoped to the activity, so the selected pay way is shared with other fragments of the same
     * activity.
     */
    val payViewModel by activityViewModels<PayWayViewModel>()

    /**
     * Stays a plain VipPackage if the group is not A, B or C.
     */
    var selectedPackage: VipPackage = VipPackage()

    override fun getWindowWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dimen_351)
    }

    override fun selectAli() {
        payViewModel.updatePayWay(RCPayWay.ALI)
    }

    override fun selectWechat() {
        payViewModel.updatePayWay(RCPayWay.WECHAT)
    }

    override fun onConfirm() {
        // Reads the way current at tap time, which onViewCreated has already seeded from the
        // constructor.
        listener?.onPay(payViewModel.payWay.value!!, selectedPackage)
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    /**
     * The dialog can only be left through close or confirm.
     */
    override fun isTouchOutsideDismissible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var activityName = ""
        var itemName = ""
        if (activityName.isNotEmpty()) ConfigStrings.cashierName = activityName
        if (itemName.isNotEmpty()) ConfigStrings.hdSubitem = itemName
        EventTracker.cashier("福利收银台", ConfigStrings.cashierName, ConfigStrings.hdSubitem)
        // Cleared after logging so the sub-item is not attached to later cashier events.
        ConfigStrings.hdSubitem = ""
        val binding = dataBinding
        binding.setItem(this)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        payViewModel.payWay.observe(
            viewLifecycleOwner,
            { way ->
                binding.imgWechat.isSelected = way == RCPayWay.WECHAT
                binding.imgAli.isSelected = way == RCPayWay.ALI
            }
        )

        // Runs after the observer is registered, so the icons show the initial way.
        payViewModel.updatePayWay(payWay)
        binding.tvPayPrice.text = "终身使用"
        // Each 1000 ms cycle shrinks the pay area to 80% and back.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.relPay,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        )
        animator.duration = 1000//设置动画时间
        animator.repeatCount = ObjectAnimator.INFINITE//设置动画重复次数，这里-1代表一直
        animator.interpolator = DecelerateInterpolator()//设置插值器
        animator.startDelay = 100 //设置动画延迟播放时间
        animator.start()
        when (AppState.group()) {
            "A" -> {
                selectedPackage = PackageNotPayForever
                binding.payButton.setBackgroundResource(R.mipmap.surprise_btn3)
            }
            "B" -> {
                selectedPackage = PackageNotPayForeverCPC
                binding.payButton.setBackgroundResource(R.mipmap.surprise_btn)
            }
            "C" -> {
                selectedPackage = PackageNotPayForeverOther
                binding.payButton.setBackgroundResource(R.mipmap.surprise_btn2)
            }

        }
    }
}
