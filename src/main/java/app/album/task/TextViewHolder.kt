/*
 * Label row for an OCR record, showing the `ticket_office` string formatted with the record's
 * `childSize`.
 */
package app.album.task

import android.view.ViewGroup
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import app.base.recycler.holder.BaseHolder
import app.ui.binding2.LabelBinding

class TextViewHolder(parent: ViewGroup) : BaseHolder<RCOcrRecordBean, LabelBinding>(R.layout.label, parent) {

    override fun onBindData(data: RCOcrRecordBean, fromIndex: Int, toIndex: Int) {
        val record = data
        // The resource must carry a format specifier matching `childSize`.
        mDataBinding.tvText.text = String.format(mDataBinding.tvText.context.getString(R.string.ticket_office), record.childSize)
    }
}
