/*
 * Handles a click on the cancel button of ConfirmDialogFragment. It runs the optional
 * cancelListener from the fragment's params, then cancels the dialog, then reports the click to
 * the analytics tracker.
 */
package app.translate.core.ui.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment fragment;
    public CancelClickListener(ConfirmDialogFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (fragment.dialogParams.cancelListener != null) {
            // The listener gets the still-open dialog, because it runs before cancel() closes it.
            fragment.dialogParams.cancelListener.OnComfrim(fragment.getDialog());
        }
        fragment.getDialog().cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
