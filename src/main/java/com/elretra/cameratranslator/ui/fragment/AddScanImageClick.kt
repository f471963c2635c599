/*
 * When invoked, asks PermissionHelper for storage permission on the fragment's host activity,
 * passing an AddScanImageRoute built on that same activity.
 */
package com.elretra.cameratranslator.ui.fragment

import app.di.fragment.AddScanImageFragment
import com.elretra.cameratranslator.router.AddScanImageRoute as RouterToAddScanImage
import com.elretra.cameratranslator.utils.PermissionHelper

class AddScanImageClick(private val fragment: AddScanImageFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireBetterActivity()
        PermissionHelper.requestStoragePermission(
            activity,
            RouterToAddScanImage(activity)
        )
    }
}
