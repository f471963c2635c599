package app.ui.main.view.dialog2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.ui.dialog.BindingPopupWindow
import app.ui.main.binding2.ClearEditBaseBinding
import app.ui.main.view.util.keyboard.showKeyboard
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

/**
 * 编辑/新建文件夹
 */
class RCUpdateNewFolderDialog(
    context: Context,
    private val ocrRecordBean: RCOcrRecordBean,
    private val recordViewModel: RecordViewModel,
    private val canEdit: Boolean = true,
    private val block: () -> Unit,
) : BindingPopupWindow<ClearEditBaseBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null),
    false
) {

    init {
        // The same string resource is used for both the hint and the title. Folders get the folder
        // wording; every other record type gets the file wording.
        val mHindText = if (ocrRecordBean.recordType == RCRecordType.FOLDER) {
            R.string.enter_folder_name
        } else {
            R.string.enter_original_text_file_name
        }
        mDataBinding.etFolderName.setHint(mHindText)
        mDataBinding.tvTitle.setText(mHindText)
        // Prefills the current name so editing starts from the existing value.
        mDataBinding.etFolderName.setText(ocrRecordBean.recordName)

        mDataBinding.ivClear.setOnClickListener {
            mDataBinding.etFolderName.setText("")
        }
        mDataBinding.tvConfirm.setOnClickListener {
            // The input is trimmed, so blank or whitespace-only input leaves the dialog open and
            // the record unchanged.
            val folderName = mDataBinding.etFolderName.text.toString().trim()
            if (folderName.isNotEmpty()) {
                if (ocrRecordBean.recordType == RCRecordType.FOLDER) {
                    // The bean is changed in place before update is called, so holders of this
                    // same instance see the new name.
                    ocrRecordBean.recordName = folderName
                    recordViewModel.update(ocrRecordBean)
                } else {
                    ocrRecordBean.recordName = folderName
                    recordViewModel.update(ocrRecordBean)
                }
                // The dialog is dismissed before block runs.
                dismiss()
                block()
            }
        }
        mDataBinding.etFolderName.setTextColor(ContextCompat.getColor(context, R.color.black_222222))
        // The confirm label's colour tracks whether the trimmed text is empty, the same test the
        // confirm click uses.
        mDataBinding.etFolderName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val inputLen = s.toString().trim()
                if (inputLen.isEmpty()) {
                    mDataBinding.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.gray_8E9295_alp60))
                } else {
                    mDataBinding.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_3476d4))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }


    fun focusFolderName() {
        reset()
        // Showing the keyboard is deferred 500 ms so the popup has time to appear before the field
        // requests input.
        mDataBinding.etFolderName.postDelayed({
            mDataBinding.etFolderName.showKeyboard()
        }, 500)
    }

}
