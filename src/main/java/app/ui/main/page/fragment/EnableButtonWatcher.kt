/*
 * Keeps the search bar's buttons in step with the input. After every edit, the clear button is
 * enabled and the translate button selected only while the text is non-empty. The before and
 * on-change callbacks are left empty.
 */
package app.ui.main.page.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.translator.main.databinding.SearchBarBinding2

class EnableButtonWatcher(val binding: SearchBarBinding2): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.btnEmpty.isEnabled = !TextUtils.isEmpty(s.toString())
        binding.btnTranslate.isSelected = !TextUtils.isEmpty(s.toString())
    }
}
