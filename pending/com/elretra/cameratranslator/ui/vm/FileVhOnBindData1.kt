/*
 * Forwards a file row's click, with its record and captured adapter position, to the holder's
 * listener, if one is set.
 */
package com.elretra.cameratranslator.ui.vm

import app.ui.common.album.task.FileVh
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class FileVhOnBindData1(
    private val holder: FileVh,
    private val data: RCOcrRecordBean,
    private val adapterPosition: Int
) : () -> Unit {
    override fun invoke() {
        holder.clickListener?.onItemClick(data, adapterPosition)
    }
}
