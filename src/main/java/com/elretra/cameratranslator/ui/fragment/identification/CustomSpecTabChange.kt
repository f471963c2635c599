/*
 * Reconfigures the custom-size form when the toggle changes. LEFT applies the Px limits with the
 * id-card title and hint strings. Any other tab applies the Mm limits with the passport strings.
 * Each switch replaces the width and height filters and hints, which always share the same bounds.
 * It then refills both fields from the fragment's stored values for that unit.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import app.ui.binding2.ContentBinding4
import app.analytics.NumberRangeFilter
import app.hilt.fragment.v2.IdPhotoSpecSetFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.CustomToggleButton

class CustomSpecTabChange(
    private val binding: ContentBinding4,
    private val fragment: IdPhotoSpecSetFragment
) : (CustomToggleButton.Tab) -> Unit {

    override fun invoke(tab: CustomToggleButton.Tab) {
        if (tab == CustomToggleButton.Tab.LEFT) {
            // The filter blocks values above maxPx, but its lower bound is 1 rather than
            // minPx. The hint shows the minPx to maxPx range.
            binding.etW.filters = arrayOf(NumberRangeFilter(1, fragment.maxPx))
            binding.etH.filters = arrayOf(NumberRangeFilter(1, fragment.maxPx))
            binding.etW.hint =
                fragment.getString(R.string.input_size_hint, fragment.minPx, fragment.maxPx)
            binding.etH.hint =
                fragment.getString(R.string.input_size_hint, fragment.minPx, fragment.maxPx)
            binding.tvTitle.setText(R.string.id_custom_size_id_card_title)
            binding.tvHint.setText(R.string.id_custom_size_id_card_hint)
            // A stored 0 counts as unset and leaves the field empty so the hint shows. For
            // example, widthPx 0 gives "" and widthPx 413 gives "413".
            binding.etW.setText(if (fragment.widthPx != 0) "${fragment.widthPx}" else "")
            binding.etH.setText(if (fragment.heightPx != 0) "${fragment.heightPx}" else "")
        } else {
            // As in the Px branch, the filter floor is 1. Only the upper bound, maxMm, matches the
            // hint.
            binding.etW.filters = arrayOf(NumberRangeFilter(1, fragment.maxMm))
            binding.etH.filters = arrayOf(NumberRangeFilter(1, fragment.maxMm))
            binding.etW.hint =
                fragment.getString(R.string.input_size_hint, fragment.minMm, fragment.maxMm)
            binding.etH.hint =
                fragment.getString(R.string.input_size_hint, fragment.minMm, fragment.maxMm)
            binding.tvTitle.setText(R.string.id_custom_size_passport_title)
            binding.tvHint.setText(R.string.id_custom_size_passport_hint)
            binding.etW.setText(if (fragment.widthMm != 0) "${fragment.widthMm}" else "")
            binding.etH.setText(if (fragment.heightMm != 0) "${fragment.heightMm}" else "")
        }
    }
}
