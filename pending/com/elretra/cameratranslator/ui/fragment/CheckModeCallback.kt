/*
 * Switches the control panel between selection mode and normal mode when called with a Boolean. It
 * then stores the mode on the fragment's imageVm and tells imageVm that the mode changed.
 */
package com.elretra.cameratranslator.ui.fragment

import app.common.utils.ext.ui.view.widget.setIconRes
import app.common.utils.ext.ui.view.widget.setVisible
import app.ui.binding.panel.ControlPanelBinding
import com.elretra.cameratranslator.R

class CheckModeCallback(
    private val thisRun: ControlPanelBinding,
    private val owner: MultipleImageOcrFragment
) : (Boolean) -> Unit {
    override fun invoke(check: Boolean) {
        if (check) {
            // Entering selection mode fills the select_office format string with "0" as the
            // starting count.
            thisRun.tvMiddle.text = String.format(owner.getString(R.string.select_office), "0")
            thisRun.btnBack.setVisible(false)
            thisRun.btnCancel.setVisible(true)
            thisRun.btnCheck.setVisible(true)
            thisRun.btnManager.setVisible(false)
            thisRun.clBtnRemove.setVisible(true)
            thisRun.clBtnAdd.setVisible(false)
            // bottomView is dimmed to 30% opacity while selecting, and normal mode sets it back to
            // full opacity.
            thisRun.bottomView.alpha = 0.3F
            thisRun.tvMiddle.setIconRes(-1)
        } else {
            // Leaving selection mode needs currentRecord to be set; the !! throws if it is null.
            thisRun.tvMiddle.text = owner.currentRecord!!.recordName
            thisRun.btnBack.setVisible(true)
            thisRun.btnCancel.setVisible(false)
            thisRun.btnCheck.setVisible(false)
            thisRun.btnManager.setVisible(true)
            thisRun.clBtnRemove.setVisible(false)
            thisRun.clBtnAdd.setVisible(true)
            thisRun.bottomView.alpha = 1.0F
            thisRun.tvMiddle.setIconRes(2131623970)
        }
        owner.imageVm.apply {
            checkMode = check
            // notifyModeChanged gets the inverse of check, so entering selection mode passes
            // false.
            notifyModeChanged(!check)
        }
    }
}
