/*
 * A popup window that inflates the select_type_popup layout without a parent and sizes itself to
 * the width of its content.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.FrameBaseBinding
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R

class NextPagePopup(context: AppCompatActivity)
    : BindingPopupWindow<FrameBaseBinding>(
    LayoutInflater.from(context).inflate(R.layout.select_type_popup, null), true) {

    init {
        // Inflating with a null parent drops the layout's own root size, so the width is set here
        // instead.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
