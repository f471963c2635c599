package com.elretra.cameratranslator.ui.fragment.identification

import app.ui.main.databinding.ContentBinding4
import app.ui.main.filter.NumberRangeFilter
import app.ui.main.module.feature.idphoto.IdPhotoSpecSetFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.CustomToggleButton

class CustomSpecFragmentInitViewLambda4(
    private val binding: ContentBinding4,
    private val fragment: IdPhotoSpecSetFragment
) : (CustomToggleButton.Tab) -> Unit {

    override fun invoke(tab: CustomToggleButton.Tab) {
        // Both branches set the same fields, so switching tabs fully replaces the other tab's
        // limits, texts and values.
        if (tab == CustomToggleButton.Tab.LEFT) {
            // The filter blocks values above leftMax, but its lower bound is 1 rather than
            // leftMin. The hint shows the leftMin to leftMax range.
            binding.widthEdit.filters = arrayOf(NumberRangeFilter(1, fragment.leftMax))
            binding.heightEdit.filters = arrayOf(NumberRangeFilter(1, fragment.leftMax))
            binding.widthEdit.hint =
                fragment.getString(R.string.id_custom_size_input_hint, fragment.leftMin, fragment.leftMax)
            binding.heightEdit.hint =
                fragment.getString(R.string.id_custom_size_input_hint, fragment.leftMin, fragment.leftMax)
            binding.titleView.setText(R.string.id_custom_size_id_card_title)
            binding.hintView.setText(R.string.id_custom_size_id_card_hint)
            // A size of 0 leaves the field empty, so the hint shows instead of "0".
            binding.widthEdit.setText(if (fragment.leftWidth != 0) "${fragment.leftWidth}" else "")
            binding.heightEdit.setText(if (fragment.leftHeight != 0) "${fragment.leftHeight}" else "")
        } else {
            binding.widthEdit.filters = arrayOf(NumberRangeFilter(1, fragment.rightMax))
            binding.heightEdit.filters = arrayOf(NumberRangeFilter(1, fragment.rightMax))
            binding.widthEdit.hint =
                fragment.getString(R.string.id_custom_size_input_hint, fragment.rightMin, fragment.rightMax)
            binding.heightEdit.hint =
                fragment.getString(R.string.id_custom_size_input_hint, fragment.rightMin, fragment.rightMax)
            binding.titleView.setText(R.string.id_custom_size_passport_title)
            binding.hintView.setText(R.string.id_custom_size_passport_hint)
            binding.widthEdit.setText(if (fragment.rightWidth != 0) "${fragment.rightWidth}" else "")
            binding.heightEdit.setText(if (fragment.rightHeight != 0) "${fragment.rightHeight}" else "")
        }
    }
}
