/*
 * Popup window inflated from the pop_corrected layout that shows the correction_tips string, read
 * from the given activity. The init block sets only the width to wrap content.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.elretra.cameratranslator.R

import app.ui.dialog.BindingPopupWindow
import app.ui.binding2.SingleTextBinding3

class CorrectionPopup (var context:AppCompatActivity)

    : BindingPopupWindow<SingleTextBinding3>(
    LayoutInflater.from(context).inflate(R.layout.pop_corrected,null),
    true
) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        dataBinding.text.text = context.getString(R.string.correction_tips)
    }
}
