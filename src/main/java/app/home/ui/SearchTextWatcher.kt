/*
 * Reacts to each edit of the tools search box by updating the clear icon and history panel and
 * starting a search.
 */
package app.home.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.elretra.cameratranslator.ui.fragment.home.ToolsSearchFragment
import androidx.core.view.isVisible
import app.prefs.UserSessionManager
import app.ui.ui.binding2.EditListBinding

class SearchTextWatcher(val fragment: ToolsSearchFragment) : TextWatcher{
    /**
     * imageView2 is shown only while the box holds text. A null sequence counts as empty.
     */
    override fun afterTextChanged(sequence: Editable?) {
        (fragment.binding as EditListBinding).imageView2.isVisible = !TextUtils.isEmpty(sequence?.toString() ?: "")
        // The history panel is only toggled when saved history exists. With no history its
        // visibility is left unchanged, so typing cannot reveal an empty panel.
        if(UserSessionManager.getSearchHistory().size>0)
            (fragment.binding as EditListBinding).relativeLayout.isVisible = TextUtils.isEmpty(sequence?.toString() ?: "")
        // an empty key shows the hot list, anything else starts a search
        fragment.viewModel.search(sequence?.toString() ?: "")
    }

    /**
     * Only afterTextChanged does any work. Both other callbacks are empty.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
