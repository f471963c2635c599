/*
 * Runnable that applies one of two UI steps to a PictureTransResultNewActivity, chosen by code.
 * The target is cast on each use, so any other target type throws ClassCastException, and codes
 * other than 0 and 1 throw NullPointerException.
 */
package com.elretra.cameratranslator.ui.activity

import android.view.View

class UiAction(val code: Int, val target: Any) : Runnable {
    override fun run() {
        // code 0 also reports the failure; code 1 only closes the loading dialog
        when (code) {
            0 -> {
                // The failed dialog is skipped when the activity was opened from history.
                if (!(target as PictureTransResultNewActivity).isFromHistory) {
                    PictureTransResultNewActivity.showFailedDialog(target as PictureTransResultNewActivity)
                }

                val loadingDialog = (target as PictureTransResultNewActivity).loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.cancel()
                }

                (target as PictureTransResultNewActivity).setControlsEnabled(false)
                // Only when showLoadingOnStart is set does the change-picture tip become visible
                // and the picture switch to the view opposite to isShowingOriginal.
                if ((target as PictureTransResultNewActivity).showLoadingOnStart) {
                    val tipsChangePic = (target as PictureTransResultNewActivity).dataBinding.tvTipsChangePic
                    tipsChangePic.visibility = View.VISIBLE
                    (target as PictureTransResultNewActivity).showPicture(!(target as PictureTransResultNewActivity).isShowingOriginal)
                }
            }

            1 -> {
                val loadingDialog = (target as PictureTransResultNewActivity).loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.cancel()
                }

                (target as PictureTransResultNewActivity).setControlsEnabled(false)
            }

            else -> throw NullPointerException()
        }
    }
}
