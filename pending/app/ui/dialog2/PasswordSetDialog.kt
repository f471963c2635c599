package app.ui.dialog2

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.BaseBannerBinding
import app.ui.dialog.BaseBindingDialog

/**
 * `path` is used only by the open-file button.
 */
class PasswordSetDialog(context: AppCompatActivity, path: String) : BaseBindingDialog<BaseBannerBinding>(
    context,
    LayoutInflater.from(context).inflate(2131493030, null),
    touchOutside = true
) {
    init {
        binding.btnSetPassword.setOnClickListener(SetPasswordClickListener(context))
        binding.btnOpenFile.setOnClickListener(OpenFileClickListener(context, path))
    }
}
