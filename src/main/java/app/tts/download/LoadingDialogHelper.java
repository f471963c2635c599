/*
 * Shows and dismisses one reusable LoadingDialog, using the application context when no activity
 * is given. The dialog starts out non-cancellable. An optional TimestampedItem restarts the
 * ActivityInitializer timeout thread, and an optional CancelCallback makes the dialog cancellable
 * and calls the callback after dismissing it. dismiss stops the timer and drops the dialog, so the
 * next show builds a new one.
 */
package app.tts.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import app.trans.core.ui.support.common.download.ActivityInitializer;
import app.translate.core.ui.common.dialog.LoadingDialog;
import app.translate.core.ui.common.dialog.ShowMessageRunnable;

import com.hd.trans.ui.base.TransInit;

public class LoadingDialogHelper {

    public ActivityInitializer initializer;
    public LoadingDialog dialog;
    public Activity activity;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
        initializer = new ActivityInitializer();
    }

    /**
     * Calling this again while a dialog exists reuses that dialog, replacing its message and
     * hiding the cancel view again.
     */
    public LoadingDialog show(String message, TimestampedItem timestampedItem, final CancelCallback cancelCallback) {
        if (dialog == null) {
            dialog = new LoadingDialog(activity == null ? TransInit.getTransApplicationContext() : activity);
        }
        dialog.messageView.setText(message);
        dialog.cancelView.setVisibility(View.GONE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        if(timestampedItem != null) {
            // restart the timeout thread with the item's timeout
            ActivityInitializer timer = initializer;
            timer.stop();
            timer.started = true;
            // This 5000 default is overwritten two lines later by the item's timestamp cast to
            // int; for example, 8000L becomes 8000.
            timer.timeoutMillis = 5000;
            timer.timeoutItem = timestampedItem;
            timer.timeoutMillis = (int) timestampedItem.timestamp;
            (timer.thread = new Thread(timer.timeoutTask)).start();
        }

        if (cancelCallback != null) {
            dialog.setCancelable(true);
            dialog.cancelCallback = cancelCallback;

            // Posts ShowMessageRunnable on the cancel view to run after 5000 ms.
            dialog.cancelView.postDelayed(new ShowMessageRunnable(dialog), 5000L);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Dismissing first means the timer is stopped and the dialog field is null by
                    // the time onCancel runs.
                    dismiss();
                    cancelCallback.onCancel();
                }
            });
        }

        dialog.show();
        return dialog;
    }

    public void dismiss() {
        initializer.stop();
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show create a new dialog and apply every setting
            // again.
            dialog = null;
        }
    }
}
