package app.ui.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.SubtitleTextBinding
import app.ui.dialog.BindingPopupWindow

class PhotoTipPopup(context: AppCompatActivity, @StringRes strRes: Int) :
    BindingPopupWindow<SubtitleTextBinding>(LayoutInflater.from(context).inflate(2131493341, null), true) {

    init {
        // Width wraps the content, so the popup is only as wide as the strRes text.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.tipText.setText(strRes)
    }
}
