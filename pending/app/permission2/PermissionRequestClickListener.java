/*
 * On click, dismisses the dialog, hands the callback and request code to the holder's
 * PermissionFragment2, and asks the system only for the permissions not yet granted. When none are
 * missing, the callback hears of success at once and no system request is made.
 */
package app.permission2;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.permission2.fragment.PermissionFragment2;
import app.permission2.fragment.PermissionResultCallback;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final PermissionFragmentHolder holder;
    public final Dialog dialog;
    public final int requestCode;
    public final String[] permissions;
    public final PermissionResultCallback callback;

    public PermissionRequestClickListener(PermissionFragmentHolder holder, Dialog dialog, int requestCode, String[] permissions, PermissionResultCallback callback) {
        this.holder = holder;
        this.dialog = dialog;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dismiss(); // 关闭对话框
        PermissionFragment2 fragment = holder.fragment;
        fragment.callback = callback;
        // A static field, so this code is shared by every PermissionFragment2 and replaced by each
        // click.
        PermissionFragment2.requestCode = requestCode;
        // 收集尚未授予的权限
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Relies on the fragment's context, so the fragment must be attached when the click
            // arrives.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // Example: for {CAMERA, RECORD_AUDIO} with CAMERA already granted, only RECORD_AUDIO is
        // requested; an empty permissions array also lands here and reports success.
        if (deniedPermissions.isEmpty()) {
            PermissionResultCallback resultCallback = fragment.callback;
            if (resultCallback != null) {
                resultCallback.onPermissionGranted(PermissionFragment2.requestCode);
            }
        } else {
            // 发起权限请求
            fragment.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), PermissionFragment2.requestCode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
