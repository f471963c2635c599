/*
 * Listener for the share sheet's cancel text: it cancels the fragment's dialog and then records
 * the click for tracking.
 */
package app.core.common.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelClickListener implements View.OnClickListener {
    public final ShareDialogFragment fragment;

    public CancelClickListener(ShareDialogFragment shareDialogFragment) {
        this.fragment = shareDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The fragment must still have its dialog here, since getDialog() is called without a null
        // check.
        this.fragment.getDialog().cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
