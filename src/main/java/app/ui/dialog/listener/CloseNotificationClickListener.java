/*
 * Dismisses the dialog given to the constructor on click, then reports the click to the analytics
 * auto-track helper.
 */
package app.ui.dialog.listener;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** The notification prompt's close button: closes the prompt. */
public class CloseNotificationClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseNotificationClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dismiss();
        // Runs after dismiss, so an exception thrown by dismiss skips the tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
