/*
 * Requests storage permission through PermissionHelper on the fragment's activity, passing the
 * given action wrapped in PermissionGrantedCallback.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.utils.PermissionHelper

internal class StoragePermissionHandler(
    private val fragment: OCRResultPreViewFragment
) : (() -> Unit) -> Unit {

    override fun invoke(action: () -> Unit) {
        PermissionHelper.requestStoragePermission(fragment.requireBetterActivity(), PermissionGrantedCallback(action))
    }
}
