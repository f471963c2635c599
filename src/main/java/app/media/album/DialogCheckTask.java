/*
 * Runnable that dismisses the activity's permissionHelper dialog when it exists and is showing.
 */
package app.media.album;

import android.app.Dialog;

import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public final   class DialogCheckTask implements Runnable  {

    public final TextHomeNewActivity activity;

    @Override
    public final void run() {
        Dialog dialog = activity.permissionHelper;
        // The do-while(false) runs once; the break skips the dismiss when no dialog is set.
        do {
            if (dialog == null) {
                break;
            }

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        while(false);
    }

    public DialogCheckTask(TextHomeNewActivity activity) {
        this.activity = activity;
    }
}
