/*
 * Called with the check-mode flag, it sets the control panel's check icon and label together.
 */
package com.elretra.cameratranslator.ui.fragment

import app.main.core.databinding.ControlPanelBinding
import com.elretra.cameratranslator.R

/** Binds check mode icon and text. */
class CheckModeHandler(private val binding: ControlPanelBinding) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // True shows the ok icon with the done text, and false shows the normal icon with the
        // select text.
        if (selected) {
            binding.ivCheck.setImageResource(R.drawable.ic_sel_ok)
            binding.tvCheck.setText(R.string.done)
        } else {
            binding.ivCheck.setImageResource(R.drawable.ic_sel_normal)
            binding.tvCheck.setText(R.string.select)
        }
    }
}
