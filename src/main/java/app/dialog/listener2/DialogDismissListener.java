/*
 * Forwards a dismiss event to the wrapped MyDialog's onDismiss, ignoring which DialogInterface
 * fired it.
 */
package app.dialog.listener2;

import android.content.DialogInterface;

import com.hd.rectificationlib.view.MyDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MyDialog dialog;

    public DialogDismissListener(MyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.onDismiss();
    }
}
