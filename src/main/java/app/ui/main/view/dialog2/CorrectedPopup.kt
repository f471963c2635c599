/*
 * Popup that shows one line of text built from the enter_correct_content string, sized to fit that
 * text.
 */
package app.ui.main.view.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.BindingPopupWindow
import app.ui.binding2.SingleTextBinding3
import com.elretra.cameratranslator.R

/**
 * 纠错提示弹出框
 */
class CorrectedPopup(private var context: AppCompatActivity, debugCount: Int) :
    BindingPopupWindow<SingleTextBinding3>(
        LayoutInflater.from(context).inflate(R.layout.pop_corrected, null),
        true
    ) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // debugCount is passed as the format argument, so the number appears inside the localized
        // sentence.
        dataBinding.text.text = context.getString(R.string.enter_correct_content, debugCount)
    }

}
