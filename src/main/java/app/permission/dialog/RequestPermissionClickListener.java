/*
 * Click handler for a permission prompt dialog: on click it closes the dialog and starts the
 * permission request through the activity's fragmentHelper, handing over the stored code,
 * permission names and callback. Results reach the PermissionResultCallback given here, not this
 * listener.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.view.View;

import com.elretra.cameratranslator.ui.tools.base.TransBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.permission.fragment.PermissionResultCallback;

public class RequestPermissionClickListener implements View.OnClickListener {

    public final TransBaseActivity activity;
    public final Dialog dialog;
    public final int requestCode;
    /**
     * The array is kept by reference, so later changes to the caller's array show up in the
     * request.
     */
    public final String[] permissions;
    public final PermissionResultCallback callback;

    public RequestPermissionClickListener(TransBaseActivity activity, Dialog dialog, int requestCode, String[] permissions, PermissionResultCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is closed before the request is handed on, so it is gone whatever the request
        // does next.
        dialog.dismiss();
        activity.fragmentHelper.requestPermissions(requestCode, permissions, callback);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
