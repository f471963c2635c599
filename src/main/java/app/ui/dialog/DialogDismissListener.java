/*
 * Passes the platform dismiss callback on to BaseBindingDialog.onDismissed for the dialog it was
 * created with.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseBindingDialog dialog;

    public DialogDismissListener(BaseBindingDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.onDismissed();
    }
}
