/*
 * Feeds a width text field into the fragment: after each edit it shows the width delete icon only
 * for non-empty text, then stores the number as widthPx when the left tab is current and as
 * widthMm otherwise, empty text giving 0.
 */
package app.ui.main.fragment.tools.v2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.elretra.cameratranslator.ui.view.CustomToggleButton

import app.ui.binding2.ContentBinding4
import app.hilt.fragment.v2.IdPhotoSpecSetFragment
import app.ui.util.ViewUtils

class TabInputWatcher(val binding: ContentBinding4, val fragment: IdPhotoSpecSetFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        ViewUtils.setVisible(binding.ivWDelete, !TextUtils.isEmpty(value))
        // The tab is read at each edit, so switching tabs alone does not move a stored value to
        // the other field.
        if (binding.tabs.currentTab == CustomToggleButton.Tab.LEFT) {
            fragment.widthPx = if (TextUtils.isEmpty(value)) 0 else value.toInt()
        } else {
            fragment.widthMm = if (TextUtils.isEmpty(value)) 0 else value.toInt()
        }
    }
}
