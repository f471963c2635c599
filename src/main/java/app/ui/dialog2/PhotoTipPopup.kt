/*
 * Popup that inflates the photo-tip layout, sizes itself to the width of its content, and shows
 * the text from the given string resource.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.SingleTextBinding3
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R

/**
 * The string resource is set once at construction, so showing a different tip needs a new popup.
 */
class PhotoTipPopup(context: AppCompatActivity, @StringRes strRes: Int) :
    BindingPopupWindow<SingleTextBinding3>(LayoutInflater.from(context).inflate(R.layout.pop_take_photo_tip, null), true) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        dataBinding.text.setText(strRes)
    }
}
