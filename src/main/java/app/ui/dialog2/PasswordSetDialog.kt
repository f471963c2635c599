/*
 * Inflates the dialog_pdf_share layout and wires its two buttons. One button starts the cashier
 * route through SetPasswordClickListener, and the other opens the file at path through
 * OpenFileClickListener.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.binding.BaseBannerBinding
import app.ui.dialog.BaseBindingDialog

class PasswordSetDialog(context: AppCompatActivity, path: String) : BaseBindingDialog<BaseBannerBinding>(
    context,
    LayoutInflater.from(context).inflate(com.elretra.cameratranslator.R.layout.dialog_pdf_share, null),
    true
) {
    init {
        binding.btnSetPassword.setOnClickListener(SetPasswordClickListener(context))
        binding.btnOpenFile.setOnClickListener(OpenFileClickListener(context, path))
    }
}
