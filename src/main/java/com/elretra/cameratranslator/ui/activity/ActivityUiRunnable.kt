/*
 * Runs one of four UI changes on the activity reached through the target's owner, picked by the
 * branch number given at construction.
 */
package com.elretra.cameratranslator.ui.activity

class ActivityUiRunnable(
    private val branch: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        // Branches 0 to 3 cast target to FileTranslateDownloadCallback, failing otherwise; any other branch
        // throws NullPointerException.
        when (branch) {
            0 -> PictureTransResultNewActivity.showFailedDialog((target as FileTranslateDownloadCallback).owner.activity)
            1 -> {
                (target as FileTranslateDownloadCallback).owner.activity.showPicture(false)
            }
            // Branch 2 shows the change-picture tip through the activity's data binding, while
            // branch 3 only sets a flag on the activity.
            2 -> (target as FileTranslateDownloadCallback).owner.activity.mDataBinding.tvTipsChangePic.visibility = android.view.View.VISIBLE
            3 -> (target as FileTranslateDownloadCallback).owner.activity.isBottomBarVisible = true
            else -> throw NullPointerException()
        }
    }
}
