package app.main.feature.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import app.main.feature.binding2.BaseFrameTextBinding
import app.main.feature.ui.di.HomeClickListener
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import unnamed.OcrRecordClickListener

/**
 * The record constructor argument is unused.
 */
class OcrRecordDialog
constructor(
    context: Context,
    var homeClick: HomeClickListener, record: RCOcrRecordBean? = null,
    var position: Int = 0
) : BaseBindingDialog<BaseFrameTextBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_ocr_record, null),
    true
) {
    // Starts empty; the record argument is not stored here.
    var record: RCOcrRecordBean? = null

    init {
        // The listener gets the button index, 0 to 2, and this dialog.
        mDataBinding.btnFirst.setOnClickListener(OcrRecordClickListener(0, this))
        mDataBinding.btnSecond.setOnClickListener(OcrRecordClickListener(1, this))
        mDataBinding.btnThird.setOnClickListener(OcrRecordClickListener(2, this))
    }
}
