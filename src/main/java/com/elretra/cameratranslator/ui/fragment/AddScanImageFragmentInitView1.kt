package com.elretra.cameratranslator.ui.fragment

import app.di.fragment.AddImageItem as AddScanImageFragment
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.PermissionHelper

/**
 * Runs as a no-argument callback. The add-page camera (after its camera permission) is the
 * follow-up to the storage permission request.
 */
class AddScanImageFragmentInitView1(private val fragment: AddScanImageFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireBetterActivity()
        PermissionHelper.requestStoragePermission(
            activity,
            { RouterUtils.toAddScanImage(activity) }
        )
    }
}
