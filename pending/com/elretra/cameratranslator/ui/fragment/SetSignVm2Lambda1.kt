/*
 * Selects a sign for editing: it ends any current edit, records the selection, and places the sign
 * on signView, moved down by its page's top offset.
 */
package com.elretra.cameratranslator.ui.fragment

import android.graphics.Matrix
import com.app.main.ui.sign.ShowSignViewTask

internal class SetSignVm2Lambda1(
    private val owner: SetSignVmBinder,
) : (Any) -> Unit {
    override fun invoke(res: Any) {
        res as RCSetSignFragment.ElevationProvider
        owner.owner.finishSignEdit()
        owner.owner.selectedSign = res
        val moveTop = res.index
        val matrix = res.signBean
        val removeWatermarkView = owner.owner.mDataBinding.signView
        val uiContainer = owner.owner.pdfLayoutManager.findViewByPosition(moveTop)
        // If the page has no laid-out view, the selection is still stored but nothing is shown.
        if (uiContainer != null) {
            val matrix2 = Matrix()
            matrix2.setValues(matrix.floatArray)
            // Turns the page-local matrix into list coordinates: a page whose top is 300 moves the
            // sign down 300 px.
            matrix2.postTranslate(0f, uiContainer.top.toFloat())
            val values = FloatArray(9)
            matrix2.getValues(values)
            // Copies the sign with the moved values, so the stored signBean keeps its page-local
            // matrix.
            val pdfImage = matrix.copy(floatArray = values)
            removeWatermarkView.setData(pdfImage)
            removeWatermarkView.setInEdit(true)
            // Runs ShowSignViewTask 20 ms after this call.
            removeWatermarkView.postDelayed(ShowSignViewTask(owner.owner), 20L)
        }
    }
}
