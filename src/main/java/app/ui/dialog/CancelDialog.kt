package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.main.databinding.PlainTextBinding
import com.elretra.cameratranslator.R

/**
 * The "translating…" dialog of the photo-translation result (layout dialog_translating_cancel):
 * a title, the [tvMessage] line and a cancel button that runs [onCancel]. Any dismissal runs
 * [onDismiss]; [hide] takes the dialog off screen without dismissing it.
 */
class CancelDialog(context: Context) : BaseBindingDialog<PlainTextBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_translating_cancel, null),
    false
) {
    var onDismiss: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    val tvMessage: TextView? get() = binding.mSecond

    init {
        binding.mFirst.text = "拍照翻译"
        binding.mSecond.text = "翻译中"
        binding.mThird.text = "取消"
        binding.mThird.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        if (v == binding.mThird) {
            onCancel?.invoke()
        }
    }

    override fun onDismissed() {
        onDismiss?.invoke()
    }

    fun hide() {
        dialog?.hide()
    }

    fun cancel() {
        dialog?.cancel()
    }
}
