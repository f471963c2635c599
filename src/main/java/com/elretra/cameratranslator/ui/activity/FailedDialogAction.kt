/*
 * Callback that starts the activity's file translation again when invoked.
 */
package com.elretra.cameratranslator.ui.activity

class FailedDialogAction(val activity: PictureTransResultNewActivity) : () -> Unit {
    override operator fun invoke() {
        this.activity.startFileTranslate()
    }
}
