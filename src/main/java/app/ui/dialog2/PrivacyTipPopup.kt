/*
 * Popup that inflates the privacy-check tip layout at content width. It takes no focus, so the
 * window behind keeps key input, and it also receives touches outside its bounds.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.binding2.FrameLayoutBase
import com.elretra.cameratranslator.R
import app.ui.dialog.BindingPopupWindow

class PrivacyTipPopup(context: AppCompatActivity) :
    BindingPopupWindow<FrameLayoutBase>(LayoutInflater.from(context).inflate(R.layout.pop_privacty_check_tip, null), false) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
    }
}
