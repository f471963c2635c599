/*
 * Click handler that closes the given dialog and then reports the click to the Sensors Data
 * auto-tracker.
 */
package app.permission2;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogDismissListener implements View.OnClickListener{
    public final Dialog dialog;
    public DialogDismissListener(PermissionFragmentHolder permission, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
