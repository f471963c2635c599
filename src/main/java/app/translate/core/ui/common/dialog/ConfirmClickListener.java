/*
 * Handles a click on the confirm button of ConfirmDialogFragment. It runs the optional
 * confirmListener with the dialog, dismisses the fragment, and then reports the click to the
 * analytics tracker.
 */
package app.translate.core.ui.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment fragment;
    public ConfirmClickListener(ConfirmDialogFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (fragment.dialogParams.confirmListener != null) {
            fragment.dialogParams.confirmListener.OnComfrim(fragment.getDialog());
        }
        // This closes the dialog through the fragment's dismiss rather than the dialog's cancel,
        // unlike the cancel button.
        fragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
