/*
 * Runs a file search on each text change. Non-empty text asks the view model for matching files,
 * while empty text switches the fragment to its empty state.
 */
package app.di.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment.Companion.updateEmptyState

/**
 * 输入关键词时检索匹配文件，输入为空时显示空状态
 */
class SearchTextWatcher(private val fragment: RCSearchPDFFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Works on the whole current text, not just the changed range.
        val keyWord = s.toString()
        // Whitespace-only text has a non-zero length, so it counts as non-empty and is searched.
        if (!TextUtils.isEmpty(keyWord)) {
            fragment.viewModel.getMatchFiles(keyWord)
        } else {
            fragment.updateEmptyState(true)
        }
    }
}
