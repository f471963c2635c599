/*
 * Keeps the fragment's dpi in step with a text field: after each edit it shows the delete icon
 * only for non-empty text and sets dpi from the text, with empty text giving 0.
 */
package app.ui.main.fragment.tools.v2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import app.ui.binding2.ContentBinding4
import app.hilt.fragment.v2.IdPhotoSpecSetFragment
import app.ui.util.ViewUtils

class DpiInputWatcher(val binding: ContentBinding4, val fragment: IdPhotoSpecSetFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        ViewUtils.setVisible(binding.ivDpiDelete, !TextUtils.isEmpty(value))
        // toInt throws on text that is not a whole Int, such as "12a" or a number too large for
        // Int.
        fragment.dpi = if (TextUtils.isEmpty(value)) 0 else value.toInt()
    }
}
