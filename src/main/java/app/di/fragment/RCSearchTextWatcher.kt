/*
 * On every text change in the search field, shows the clear button only for non-empty input. It
 * then stores the keyword in the record view model, runs a record search under the current parent
 * id and keeps the keyword in the user session.
 */
package app.di.fragment

import android.text.Editable
import android.text.TextWatcher
import app.prefs.UserSessionManager
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.ui.fragment.RCSearchFragment
import app.ui.binding2.RCSearchBinding

internal class RCSearchTextWatcher(fragment: RCSearchFragment) : TextWatcher {
    private val fragment: RCSearchFragment

    init {
        this.fragment = fragment
    }
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val currentInput = editable.toString()
        ViewUtils.setVisible(
            (fragment.mDataBinding as RCSearchBinding).searchClear,
            currentInput.isNotEmpty()
        )
        fragment.recordVm.mode = 2
        fragment.recordVm.keyword = currentInput
        // Throws if parentId has no value yet.
        fragment.searchViewModel.searchRecord(currentInput, fragment.parentId.value!!)
        UserSessionManager.searchKey = currentInput
    }
}
