/*
 * Flips the discount toggle imgSelectYH. From its previous state, the fragment's payType and
 * isDiscountEligible, it picks the first package, rebuilds the adapter's three-item list and
 * reruns the countdown. The adapter's discountType then either keeps that first package with the
 * countdown views shown or moves the selection to the year or month package of the same family.
 * After both branches, the price labels follow the new toggle state.
 */
package com.elretra.cameratranslator.ui.fragment.cashier

import app.common.library.kotlin.android.view.ext.ViewUtils
import app.core.main.databinding.FragmentCashierBinding
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.global.PackageForever2
import com.elretra.cameratranslator.global.PackageForeverCPC
import com.elretra.cameratranslator.global.PackageForeverCPC2
import com.elretra.cameratranslator.global.PackageForeverOther
import com.elretra.cameratranslator.global.PackageForeverOther2
import com.elretra.cameratranslator.global.PackageMonth
import com.elretra.cameratranslator.global.PackageMonth2
import com.elretra.cameratranslator.global.PackageNotPayForever
import com.elretra.cameratranslator.global.PackageNotPayForeverCPC
import com.elretra.cameratranslator.global.PackageNotPayForeverOther
import com.elretra.cameratranslator.global.PackageYear
import com.elretra.cameratranslator.global.PackageYear2

// Toggles the discount option, swaps the package list and updates the price views.
class PackageSelectLambda(val binding: FragmentCashierBinding, val fragment: CashierFragment) : Function0<Unit> {
    override fun invoke(): Unit {
        // The state before the tap picks the branch: a selected toggle is cleared and the
        // "2"-suffixed packages are used, while an unselected one is set and the unsuffixed ones
        // are used.
        if (this.binding.imgSelectYH.isSelected()) {
            this.binding.imgSelectYH.setSelected(false)
            // payType 0, 1 and any other value map to the three forever variants; for example,
            // payType 1 gives PackageForeverCPC2.
            this.fragment.selectedPackage =
                when (this.fragment.payType) {
                    0 -> PackageForever2
                    1 -> PackageForeverCPC2
                    else -> PackageForeverOther2
                }
            // The list order is forever, year, month, so its first item is the package just
            // picked.
            this.fragment.getPackageAdapter().submitList(listOf(this.fragment.selectedPackage, PackageYear2, PackageMonth2))
            // tvBtYh is hidden here whatever discountType is; only the other branch shows it.
            ViewUtils.setVisible(this.binding.tvBtYh, false)
            // discountType 1 or 2 replaces the forever pick with the year or month package, and 0
            // keeps it and shows the countdown views. Any other value changes nothing.
            when (this.fragment.getPackageAdapter().discountType) {
                0 -> {
                    val vipPackage = this.fragment.selectedPackage
                    ViewUtils.setVisible(this.binding.tvCountDown, true)
                    ViewUtils.setVisible(this.binding.tvCountDownMm, true)
                    ViewUtils.setVisible(this.binding.tvCountDown2, true)
                }
                1 -> {
                    this.fragment.selectedPackage = PackageYear2
                }
                2 -> {
                    this.fragment.selectedPackage = PackageMonth2
                }
            }
            // Runs only after selectedPackage has reached its final value for this branch.
            CashierFragment.updateCountDown(this.fragment, this.fragment.getPackageAdapter().discountType)
        } else {
            this.binding.imgSelectYH.setSelected(true)
            // Eligibility picks the NotPay variant; for example, payType 0 and eligible gives
            // PackageNotPayForever, while payType 2 and not eligible gives PackageForeverOther.
            this.fragment.selectedPackage =
                when (this.fragment.payType) {
                    0 -> {
                        if (this.fragment.isDiscountEligible()) PackageNotPayForever else PackageForever
                    }
                    1 -> {
                        if (this.fragment.isDiscountEligible()) PackageNotPayForeverCPC else PackageForeverCPC
                    }
                    else -> {
                        if (this.fragment.isDiscountEligible()) PackageNotPayForeverOther else PackageForeverOther
                    }
                }
            this.fragment.getPackageAdapter().submitList(listOf(this.fragment.selectedPackage, PackageYear, PackageMonth))
            // Same dispatch as above, but discountType 0 here also shows tvBtYh.
            when (this.fragment.getPackageAdapter().discountType) {
                0 -> {
                    val vipPackage = this.fragment.selectedPackage
                    ViewUtils.setVisible(this.binding.tvCountDown, true)
                    ViewUtils.setVisible(this.binding.tvCountDownMm, true)
                    ViewUtils.setVisible(this.binding.tvCountDown2, true)
                    ViewUtils.setVisible(this.binding.tvBtYh, true)
                }
                1 -> {
                    this.fragment.selectedPackage = PackageYear
                }
                2 -> {
                    this.fragment.selectedPackage = PackageMonth
                }
            }
            CashierFragment.updateCountDown(this.fragment, this.fragment.getPackageAdapter().discountType)
        }
        // True only after the else branch. The label shows the saving; for example, originAmount
        // 398 and amount 198 give "-￥200元".
        if ((this.fragment.mDataBinding as FragmentCashierBinding).imgSelectYH.isSelected()) {
            (this.fragment.mDataBinding as FragmentCashierBinding).tvTimeLimit.setText("-￥" + (this.fragment.selectedPackage.originAmount - this.fragment.selectedPackage.amount).toInt() + "元")
        }
        // The discount price block and the package mark show only while the toggle is selected,
        // and the mark text follows isDiscountEligible even when it is hidden.
        ViewUtils.setVisible((this.fragment.mDataBinding as FragmentCashierBinding).llDiscountsPrice, this.binding.imgSelectYH.isSelected())
        ViewUtils.setVisible((this.fragment.mDataBinding as FragmentCashierBinding).tvPackageMark, this.binding.imgSelectYH.isSelected())
        (this.fragment.mDataBinding as FragmentCashierBinding).tvPackageMark.setText(if (this.fragment.isDiscountEligible()) "历史低价" else "直降200")
        // The plain package price is the inverse, so exactly one of the two price displays is
        // visible.
        ViewUtils.setVisible((this.fragment.mDataBinding as FragmentCashierBinding).tvPackagePrice, !(this.binding.imgSelectYH.isSelected()))
    }
}
