/*
 * Handles a successful capture on the fragment's handler. It re-enables controls, shows the next
 * and undo tip popups once each while the switch is off, and then passes the photo path to the
 * page helper.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.Gravity
import androidx.core.widget.PopupWindowCompat
import app.prefs.AppState
import com.elretra.cameratranslator.R

class PhotoReadyRunnable(
    private val listener: PhotoResultListener,
    private val photoPath: String
) : Runnable {
    override fun run() {
        listener.fragment.enableControls()
        // Tips are only considered while the switch is off. With it on, both popups are skipped
        // and neither flag changes.
        if (!listener.fragment.mDataBinding.btnSwitch.isSwitchOn) {
            // Check for the flag, so each tip popup is shown only once.
            if (!AppState.nextTipShown) {
                AppState.nextTipShown = true
                // Negating the two dimension values moves the popup left and up from its drop-down
                // spot under the button.
                PopupWindowCompat.showAsDropDown(listener.fragment.nextPop, listener.fragment.mDataBinding.btnNext,
                    -listener.fragment.resources.getDimensionPixelSize(R.dimen.popup_x_shift),
                    -listener.fragment.resources.getDimensionPixelSize(R.dimen.popup_x_shift2),
                    Gravity.START)
            }
            if (!AppState.undoTipShown) {
                AppState.undoTipShown = true
                PopupWindowCompat.showAsDropDown(listener.fragment.undoPop, listener.fragment.mDataBinding.btnHelp,
                    -listener.fragment.resources.getDimensionPixelSize(R.dimen.popup_x_shift),
                    -listener.fragment.resources.getDimensionPixelSize(R.dimen.popup_x_shift2),
                    Gravity.START)
            }
        }

        // Reading the helper into a local once lets the null check smart-cast it. With no helper,
        // the photo is dropped.
        val pageHelper = listener.fragment.pageHelper
        if (pageHelper != null) {
            pageHelper.handlePhoto(photoPath, listener.fragment.requireBetterActivity())
        }
    }
}
