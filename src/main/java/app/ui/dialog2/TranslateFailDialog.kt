/*
 * Shows a dialog inflated from dialog_tans_fail. Its cancel, confirm and icon views all dismiss
 * it, and only confirm then runs confirmCallback.
 */
package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.ActionSheetBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import app.common.utils.ui.DimenUtils

class TranslateFailDialog(context: Context) : BaseBindingDialog<ActionSheetBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_tans_fail, null),
    false
), View.OnClickListener {
    var confirmCallback:(() -> Unit)? = null
    init {
        mDataBinding.setClick(this)
    }

    fun showFullWidth() {
        dialog?.apply {
            // A dialog that is already showing is skipped, so repeated calls neither resize it nor
            // show it again.
            if(!isShowing) {
                // 宽度为屏幕宽度减去 80dp
                val width = window?.windowManager?.defaultDisplay?.width
                // On a 1080 px display with density 3, 80dp is 240 px, giving a width of 840 px.
                // If the width can't be read, the dialog shows at its default size.
                if (width != null) {
                    window!!.setLayout(width - DimenUtils.dpToPx(80f), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                show()
            }
        }
    }

    override fun onClick(v: View) {
        if (v == mDataBinding.cancelText) {
            dismiss()
        } else if (v == mDataBinding.confirmText) {
            // Dismissing before the callback lets the callback open another dialog over a closed
            // one.
            dismiss()
            confirmCallback?.invoke()
        }else if (v == mDataBinding.iconImage) {
            dismiss()
        }
    }
}
