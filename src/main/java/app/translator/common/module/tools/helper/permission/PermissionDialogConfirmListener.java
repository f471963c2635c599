/*
 * Click handler for the permission dialog's confirm button. It closes the dialog, passes the
 * stored request code, permissions and callback to FragmentHelper.requestPermissions, and then
 * reports the click to the Sensors Data auto-tracking helper.
 */
package app.translator.common.module.tools.helper.permission;

import android.app.Dialog;
import android.view.View;

import app.permission.fragment.PermissionResultCallback;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionDialogConfirmListener implements View.OnClickListener {
    public final FragmentHelper helper;
    public final Dialog dialog;
    public final int requestCode;
    public final String[] permissions;
    public final PermissionResultCallback callback;

    public PermissionDialogConfirmListener(FragmentHelper helper, Dialog dialog, int requestCode, String[] permissions, PermissionResultCallback callback) {
        this.helper = helper;
        this.dialog = dialog;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        // If everything was granted in the meantime, the callback fires inside this call;
        // otherwise its result comes later through the fragment.
        helper.requestPermissions(requestCode, permissions, callback);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
