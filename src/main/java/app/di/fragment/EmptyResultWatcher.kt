/*
 * Keeps the select-text screen in step with its text. When the content has text, the edit field is
 * shown and the empty-result label is hidden. When the text becomes empty, the reverse happens and
 * the select-all button is reset. Only onTextChanged does any work; the other two callbacks are
 * empty.
 */
package app.di.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.ui.ui.binding.FragmentSelectTextTranBinding as SelectTextBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment
import com.elretra.cameratranslator.ui.fragment.btnSelectAll
import com.elretra.cameratranslator.ui.fragment.etContent
import com.elretra.cameratranslator.ui.fragment.tvEmptyResult

class EmptyResultWatcher(val binding: SelectTextBinding,
                         val outerFragment: SelectTextTranFragment): TextWatcher {
    override fun afterTextChanged(text: Editable) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (!TextUtils.isEmpty(text)) {
            binding.tvEmptyResult.visibility = View.GONE
            binding.etContent.visibility = View.VISIBLE
        } else {
            binding.tvEmptyResult.visibility = View.VISIBLE
            binding.etContent.visibility = View.GONE
            // Empty text leaves nothing to select, so the button goes back to its unselected state
            // and its all_select label.
            binding.btnSelectAll.isSelected = false
            binding.btnSelectAll.text = outerFragment.resources.getString(R.string.all_select)
        }
    }
}
