/*
 * Click handler for the dialog's close icon. It only dismisses the dialog and records the click
 * for auto-tracking, so no permission request is made and the pending next step is dropped.
 */
package app.translator.common.module.tools.helper.permission;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogDismissListener(FragmentHelper helper, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
