/*
 * Watches the spec search box. After each edit it shows imageView2 only while the text is
 * non-empty and passes the full current text to the fragment's view model, so every change,
 * including clearing, triggers a search.
 */
package app.hilt.fragment.v2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.ui.util.ViewUtils
import app.ui.ui.binding2.ClickBaseBinding
import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecFragment
import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecViewModel

class SearchKeyWatcher(val binding: ClickBaseBinding, val fragment: SearchSpecFragment) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        ViewUtils.setVisible(binding.imageView2, !TextUtils.isEmpty(s))
        fragment.viewModel.searchByKey(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
