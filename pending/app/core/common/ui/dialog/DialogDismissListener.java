/*
 * On dismiss, only checks that the held BindingDialog is non-null, so it throws
 * NullPointerException if it was built with null and otherwise does nothing.
 */
package app.core.common.ui.dialog;

import android.content.DialogInterface;

import java.util.Objects;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BindingDialog dialog;

    public DialogDismissListener(BindingDialog bindingDialog) {
        this.dialog = bindingDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Objects.requireNonNull(this.dialog);
    }
}
