/*
 * Handles a tap on a cashier package. It moves the adapter's selection and stores the VipPackage
 * on the fragment reached through scope. It then updates the discount, countdown and pay-button
 * texts to match, and ends by calling refreshSelection with the new index.
 */
package com.elretra.cameratranslator.ui.fragment.cashier

import app.prefs.AppState
import app.lib.ui.widget.base.view.ext.ViewUtils
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.global.PackageForeverCPC
import com.elretra.cameratranslator.global.PackageMonth
import com.elretra.cameratranslator.global.PackageMonth2
import com.elretra.cameratranslator.global.PackageNotPayForever
import com.elretra.cameratranslator.global.PackageNotPayForeverCPC
import com.elretra.cameratranslator.global.PackageYear
import com.elretra.cameratranslator.global.PackageYear2
import com.elretra.cameratranslator.global.VipPackage
import kotlin.jvm.functions.Function3

internal class CashierPackageSelectLambda(
    private val adapter: CashierFragment.PackageAdapter,
    private val scope: PackageVmScope,
) : Function3<VipPackage, Int, Int, Unit> {
    /**
     * p1 is the tapped package and p2 is its adapter position; p3 is not read.
     */
    override fun invoke(p1: VipPackage, p2: Int, p3: Int) {
        val binding = scope.fragment.mDataBinding
        // The old index is saved first so that both the old row and the new row are redrawn;
        // tapping the already selected row notifies that row twice.
        val prev = adapter.selectedIndex
        adapter.selectedIndex = p2
        scope.fragment.selectedPackage = p1
        adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(adapter.selectedIndex)
        binding.tvDiscountInfo.text = p1.discountInfo
        // Only the four Forever variants show the countdown views and tvBtYh; every other package
        // hides them.
        if (p1 == PackageForever || p1 == PackageForeverCPC || p1 == PackageNotPayForever || p1 == PackageNotPayForeverCPC) {
            ViewUtils.setVisible(binding.tvCountDownMm, true)
            ViewUtils.setVisible(binding.tvCountDown, true)
            ViewUtils.setVisible(binding.tvCountDown2, true)
            ViewUtils.setVisible(binding.tvBtYh, true)
        } else {
            ViewUtils.setVisible(binding.tvCountDownMm, false)
            ViewUtils.setVisible(binding.tvCountDown, false)
            ViewUtils.setVisible(binding.tvCountDown2, false)
            ViewUtils.setVisible(binding.tvBtYh, false)
        }
        // For example, originAmount 98 and amount 68 give "-￥30元"; toInt drops any fraction.
        if (binding.imgSelectYH.isSelected) {
            // Shows the discount between the original and the current price
            binding.tvTimeLimit.text = "-￥${(p1.originAmount - p1.amount).toInt()}元"
        }
        // Year and month packages get one non-VIP label and all other packages get another; VIP
        // users get the same label either way.
        if (p1 == PackageYear || p1 == PackageYear2 || p1 == PackageMonth || p1 == PackageMonth2) {
            binding.tvPay.text = if (AppState.getCurrentUser().isVip()) {
                scope.fragment.getString(2131821482)
            } else {
                scope.fragment.getString(2131821234)
            }
        } else {
            binding.tvPay.text = if (AppState.getCurrentUser().isVip()) {
                scope.fragment.getString(2131821482)
            } else {
                scope.fragment.getString(2131821120)
            }
        }
        scope.fragment.refreshSelection(adapter.selectedIndex)
    }
}
