/*
 * Swaps the crop fragment's tip text and tip image to match the crop mode reported to it.
 */
package com.elretra.cameratranslator.ui.fragment

import app.main.translator.ui.fragment.CropImageFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.CropMode

class CropImageModeListener(
    private val fragment: CropImageFragment
) : (CropMode) -> Unit {
    /**
     * Each mode sets a matching string and icon on the same two binding views, so this should run
     * where views may be touched.
     */
    override fun invoke(mode: CropMode) {
        with(fragment) {
            when (mode) {
                CropMode.QUAD -> {
                    binding.tvTip.setText(R.string.msg_align_corner)
                    binding.ivTip.setImageResource(R.drawable.ic_tip_guaid)
                }
                CropMode.WARP -> {
                    binding.tvTip.setText(R.string.msg_align_doc)
                    binding.ivTip.setImageResource(R.drawable.ic_tip_warp_guide)
                }
            }
        }
    }
}
