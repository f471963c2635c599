/*
 * Filters taps on the OCR result list. Each item must be an RCOcrResultBean, or the cast throws. A
 * tap passes through only when no count change is pending, check mode is off and the item is not
 * the "add" entry.
 */
package app.di.fragment

import app.ui.adapter.ItemFilter
import app.ui.binding2.ControlPanelBinding
import app.ui.dialog.OcrDialogHolder
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment

internal class OcrItemFilter(
    val binding: ControlPanelBinding,
    val holder: OcrDialogHolder,
    val fragment: MultipleImageOcrFragment,
) : ItemFilter {
    override fun intercept(item: Any?, viewType: Int, position: Int): Boolean {
        val ocrResultBean = item as RCOcrResultBean
        val interceptEvent = fragment.recordViewModel.checkNumChange.value == true
        if (interceptEvent || fragment.checkMode.value == true || ocrResultBean.id == "add") {
            return false
        }
        // On a handled tap, processing is turned off and the scroll to the tapped position is
        // posted to the RecyclerView's queue, so it runs after this call returns true.
        fragment.imageVm.setProcessing(false)
        (fragment.viewBinding as ControlPanelBinding).recyclerView.post(ScrollToItemRunnable(this, position))
        return true
    }
}
