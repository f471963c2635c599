/*
 * Asks for storage permission through the owner fragment's activity, then runs the passed action.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.main.binding.PlayerPanelBinding
import com.elretra.cameratranslator.utils.PermissionHelper

class PermissionRequestHandler(
    private val owner: RCTranslationResultFragment,
    private val dataBinding: PlayerPanelBinding
) : ((() -> Unit)) -> Unit {

    override fun invoke(action: () -> Unit) {
        PermissionHelper.requestStoragePermission(owner.mActivity) {
            // Runs only when the permission request invokes this callback, not when the handler is
            // invoked.
            action()
        }
    }
}
