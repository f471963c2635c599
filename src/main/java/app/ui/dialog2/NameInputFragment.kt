/*
 * Lets the user edit a name and hands the trimmed result to a listener if no forbidden character
 * is found. newInstance stores the starting name in the arguments, onCreate reads it back, and
 * onViewCreated fills the edit box, wires a watcher that enables the confirm view only for
 * non-blank text, and asks for the keyboard after a short delay. The right click validates and
 * confirms; the left click only dismisses.
 */
package app.ui.dialog2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding2.SearchBarBindingBase as SearchBarBinding
import app.ui.dialog.BaseBindingDialogFragment
import app.service.error.ContextProvider.showToast as showError
import app.service.error.ContextProvider.showKeyboard
import com.elretra.cameratranslator.R
import java.util.regex.Pattern

class NameInputFragment : BaseBindingDialogFragment<SearchBarBinding>(R.layout.dialog_edit_water_mark_text),
    ItemModel {

    lateinit var defaultName: String
    var listener: OnNameConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty name, which leaves confirm disabled.
        defaultName = arguments?.getString(DEFAULT) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.click = this

        dataBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val trimmed = s.toString().trim()
                // Whitespace-only text counts as empty, matching the trim done on confirm.
                if (trimmed.isEmpty()) {
                    disableSure()
                } else {
                    dataBinding.tvSure.apply {
                        isEnabled = true
                        this.alpha = 1f
                    }
                }
            }
        })
        // disableSure runs before setText so confirm starts disabled; setText then fires the
        // watcher, which re-enables it when the default name is non-blank.
        disableSure()
        dataBinding.editText.setText(defaultName)
        dataBinding.editText.postDelayed({
            showKeyboard(dataBinding.editText)
        }, 60)
    }

    fun disableSure() {
        dataBinding.tvSure.apply {
            isEnabled = false
            this.alpha = 0.6f
        }
    }

    override fun onLeftClick() {
        dismissDialog()
    }

    override fun onRightClick() {
        val name = dataBinding.editText.text.toString().trim()
        // 正则表达式
        val pattern = Pattern.compile("[ _`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]|\n|\r|\t")
        val matcher = pattern.matcher(name)
        // find() fails the name if any single character is in the set, which includes space, or is
        // a newline, carriage return or tab; for example "my file" is rejected for its inner
        // space.
        if (matcher.find()) {
            showError(getString(R.string.toast_Illegal_characters))
            return
        }
        // The listener is optional; with none set, a valid name still just closes the dialog.
        listener?.onNameConfirm(name)
        dismissDialog()
    }

    fun interface OnNameConfirmListener {
        fun onNameConfirm(name: String)
    }

    companion object {
        private const val DEFAULT = "default"

        /**
         * The name travels in the arguments, so onCreate can read it again when the fragment is
         * recreated.
         */
        fun newInstance(name: String) = NameInputFragment().apply {
            arguments = bundleOf(DEFAULT to name)
        }
    }
}
