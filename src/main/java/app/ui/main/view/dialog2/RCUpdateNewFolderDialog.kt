/*
 * Popup for naming a folder or file record: the field starts with the record's current name, and
 * the hint and title match its type. Confirming a non-blank trimmed name asks RecordViewModel to
 * rename the record. Only on success does it close, run block and post a list refresh event.
 * Cancel hides the keyboard and closes without touching the record. The confirm button's color
 * follows whether the field holds text, and focusFolderName opens the keyboard after a delay.
 */
package app.ui.main.view.dialog2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.ui.dialog.BindingPopupWindow
import app.service.error.ContextProvider
import app.ui.main.binding.ClearEditBaseBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

/**
 * 编辑/新建文件夹. The layout's views, as the binding names them: clearEditText is the name field,
 * contentView the title, hintView the cancel button and actionView the confirm button.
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
        // Only RCRecordType.FOLDER gets the folder wording; every other type uses the file-name
        // wording for both hint and title.
        val mHindText = if (ocrRecordBean.recordType == RCRecordType.FOLDER) {
            R.string.enter_folder_name
        } else {
            R.string.enter_original_text_file_name
        }
        dataBinding.clearEditText.setHint(mHindText)
        dataBinding.contentView.setText(mHindText)
        dataBinding.clearEditText.setText(ocrRecordBean.recordName)

        dataBinding.hintView.setOnClickListener {
            ContextProvider.hideKeyboard(dataBinding.clearEditText)
            dismiss()
        }
        dataBinding.actionView.setOnClickListener {
            val folderName = dataBinding.clearEditText.text.toString().trim()
            // A blank or whitespace-only name does nothing: there is no message, no rename, and
            // the dialog stays open.
            if (folderName.isNotEmpty()) {
                // The record is renamed in place before the call so rename sees the new name; a
                // name already taken in the folder is refused, the old name restored and the dialog
                // left open.
                val oldName = ocrRecordBean.recordName
                ocrRecordBean.recordName = folderName
                recordViewModel.rename(ocrRecordBean) { success ->
                    if (success) {
                        // The keyboard is hidden before dismissing, then block runs, and the
                        // refresh event goes out with the record already carrying the new name.
                        ContextProvider.hideKeyboard(dataBinding.clearEditText)
                        dismiss()
                        block()
                        LiveEventBus.get<RCEvent.RecordFresh>("KEY_RECORD_REFRESH").post(RCEvent.RecordFresh)
                    } else {
                        ocrRecordBean.recordName = oldName
                    }
                }
            }
        }
        dataBinding.clearEditText.setTextColor(ContextCompat.getColor(context, R.color.black_222222))
        // The watcher is added after the initial setText, so the layout decides the confirm color
        // until the first edit. For example, clearing the field to spaces then turns it gray.
        dataBinding.clearEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val inputLen = s.toString().trim()
                if (inputLen.isEmpty()) {
                    dataBinding.actionView.setTextColor(ContextCompat.getColor(context, R.color.gray_8E9295_alp60))
                } else {
                    dataBinding.actionView.setTextColor(ContextCompat.getColor(context, R.color.color_3476d4))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }


    fun focusFolderName() {
        // The request is posted on the field with a 500 ms delay, so it runs on the UI thread
        // after this call returns.
        dataBinding.clearEditText.postDelayed({
            ContextProvider.showKeyboard(dataBinding.clearEditText)
        }, 500)
    }

}
