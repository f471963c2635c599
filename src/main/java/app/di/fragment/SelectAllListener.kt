/*
 * Relabels the check-text page's cancel button as the selection changes: it offers clearing when
 * everything is selected and select-all otherwise.
 */
package app.di.fragment

import app.ui.binding2.CheckTextPagerBinding
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment
import com.elretra.cameratranslator.ui.fragment.tvCancel
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView

/**
 * 根据是否全选切换按钮文字
 */
class SelectAllListener(
    currentBean: RCOcrResultBean,
    fragment: RCCheckTextFragment,
    private val binding: CheckTextPagerBinding
) : BoxToChoseImageView.OnSelectChangeListener {
    override fun onSelectionChanged(isAllSelected: Boolean, isAnySelected: Boolean, newContent: String, isEdited: Boolean) {
        // A partial selection or no selection counts as not all selected, so the button then shows
        // select-all.
        if (isAllSelected) {
            binding.tvCancel.text = "清除选择"
        } else {
            binding.tvCancel.text = "全选"
        }
    }
}
