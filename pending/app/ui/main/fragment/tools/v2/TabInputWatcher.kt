package app.ui.main.fragment.tools.v2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.elretra.cameratranslator.ui.view.CustomToggleButton

import app.ui.main.databinding.SpecSetBinding

import app.core.base.ui.ext.view.util.setVisible

class TabInputWatcher(val binding: SpecSetBinding, val fragment: IdPhotoSpecSetFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        binding.ivWDelete.setVisible(!TextUtils.isEmpty(value))
        // Only the value for the tab now showing is updated; the other tab keeps its last value.
        if (binding.tabButton.currentTab == CustomToggleButton.Tab.LEFT) {
            // Cleared text stores 0 so an old number is not kept.
            fragment.leftValue = if (TextUtils.isEmpty(value)) 0 else value.toInt()
        } else {
            fragment.rightValue = if (TextUtils.isEmpty(value)) 0 else value.toInt()
        }
    }
}
