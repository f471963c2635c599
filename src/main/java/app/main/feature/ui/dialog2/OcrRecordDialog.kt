/*
 * Folder menu dialog whose cancel, delete and rename views each report clicks through an
 * OcrRecordClickListener holding this dialog, with homeClick and position kept as mutable
 * properties.
 */
package app.main.feature.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding2.BaseFrameTextBinding
import app.di.fragment.HomeClickListener
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import unnamed.OcrRecordClickListener

class OcrRecordDialog
constructor(
    context: Context,
    var homeClick: HomeClickListener, record: RCOcrRecordBean? = null,
    var position: Int = 0
) : BaseBindingDialog<BaseFrameTextBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.pop_folder_menu, null),
    true
) {
    // Starts empty; the record argument is not stored here.
    var record: RCOcrRecordBean? = null

    init {
        // Each view gets its own listener built with a distinct code, 0 for cancel, 1 for delete
        // and 2 for rename, plus this dialog.
        mDataBinding.cancelView.setOnClickListener(OcrRecordClickListener(0, this))
        mDataBinding.deleteView.setOnClickListener(OcrRecordClickListener(1, this))
        mDataBinding.renameView.setOnClickListener(OcrRecordClickListener(2, this))
    }
}
