/*
 * Reveals the cancel view of a LoadingDialog when run, typically after being posted for later
 * execution.
 */
package app.translate.core.ui.common.dialog;

import android.view.View;

public final class ShowMessageRunnable
    implements Runnable {
    public final LoadingDialog loadingDialog;

    public ShowMessageRunnable(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void run() {
        // If the dialog has already closed by the time this runs, nothing is changed.
        if(loadingDialog.isShowing())
        {
            loadingDialog.cancelView.setVisibility(View.VISIBLE);
        }
    }
}
