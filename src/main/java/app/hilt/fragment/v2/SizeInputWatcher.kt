/*
 * Copies the height edit text into the fragment as the user types. It chooses heightPx on the left
 * tab and heightMm otherwise, and shows ivHDelete only while text is present.
 */
package app.hilt.fragment.v2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.ui.util.ViewUtils
import app.ui.binding2.ContentBinding4
import com.elretra.cameratranslator.ui.view.CustomToggleButton

class SizeInputWatcher(val binding: ContentBinding4, val fragment: IdPhotoSpecSetFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val n = s.toString()
        ViewUtils.setVisible(binding.ivHDelete, !TextUtils.isEmpty(n))
        if (binding.tabs.currentTab === CustomToggleButton.Tab.LEFT) {
            // Empty text stores 0, which the confirm check rejects as below the minimum. For
            // example, "450" on the left tab sets heightPx to 450.
            fragment.heightPx = if (TextUtils.isEmpty(n)) 0 else n.toInt()
        } else {
            fragment.heightMm = if (TextUtils.isEmpty(n)) 0 else n.toInt()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
