/*
 * Requests Android runtime permissions through a PermissionFragment2 with no UI, found or added
 * under the tag "PermissionsUtil". request is the entry point: if everything is already granted it
 * runs the next step directly. Otherwise it shows a bottom dialog listing the missing kinds of
 * permission. The dialog's confirm button calls requestPermissions, and the result reaches a
 * callback that either runs the next step or opens the app's settings page. The request code lives
 * in a static field of PermissionFragment2, so every helper shares it.
 */
package app.translator.common.module.tools.helper.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.permission.fragment.PermissionFragment2;
import app.permission.fragment.PermissionResultCallback;
import com.elretra.cameratranslator.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentHelper {

    public PermissionFragment2 fragment;

    public FragmentHelper(FragmentManager fragmentManager) {
        PermissionFragment2 mSupportFragment = (PermissionFragment2)fragmentManager.findFragmentByTag("PermissionsUtil");
        boolean isNewInstance = (mSupportFragment == null);
        if (isNewInstance) {
            // 以标签添加无界面的权限Fragment并立即执行
            mSupportFragment = new PermissionFragment2();
            // commitNow attaches the fragment synchronously, so fragment.getContext() in
            // requestPermissions is available right after construction. Reusing the tagged
            // fragment avoids adding a second one.
            fragmentManager.beginTransaction().add(mSupportFragment, "PermissionsUtil").commitNow();
        }
        this.fragment = mSupportFragment;
    }

    public static void openAppSettings(Context applicationContext) {
        if (applicationContext != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The new-task flag is needed because the context may not be an activity. The
            // resolveActivity check skips devices with no screen for this intent, which avoids an
            // ActivityNotFoundException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
            if (intent.resolveActivity(applicationContext.getPackageManager()) != null) {
                applicationContext.startActivity(intent);
            }
        }
    }

    public boolean hasPermissions(Activity activity, String[] strArr) {
        for (String str : strArr) {
            // Only an explicit denial fails the check; an empty array returns true.
            if (activity.checkCallingOrSelfPermission(str) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(int i, String[] permissions, PermissionResultCallback callback) {
        fragment.callback = callback;
        // This is set before filtering so that the already-granted shortcut below reports the same
        // code as a real request.
        PermissionFragment2.REQUEST_CODE = i;
        ArrayList<String> arrayList = new ArrayList<>();
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), str) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(str);
            }
        }
        // When every permission is already granted, no system prompt is shown and
        // onPermissionGranted fires at once.
        if (arrayList.isEmpty()) {
            PermissionResultCallback callback1 = fragment.callback;
            if (callback1 != null) {
                callback1.onPermissionGranted(PermissionFragment2.REQUEST_CODE);
                return;
            }
            return;
        }
        fragment.requestPermissions(arrayList.toArray(new String[arrayList.size()]), PermissionFragment2.REQUEST_CODE);
    }

    public void request(final Activity activity, final String[] permissions, final DoNextCallback next) {
        if (hasPermissions(activity, permissions)) {
            next.doNext();
            return;
        }
        PermissionResultCallback callback = new PermissionResultCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                next.doNext();
            }

            @Override
            public void onPermissionDeniedPermanently(boolean firstTime, int requestCode, List<String> denied) {
                // A permanent denial opens the settings page only when firstTime is false. A plain
                // denial does nothing, so next is not run.
                if (!firstTime) {
                    openAppSettings(activity);
                }
            }

            @Override
            public void onPermissionDenied(int requestCode, List<String> denied) {

            }

        };
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_request_permissions, null);

        LinearLayout ll_camera = (LinearLayout) view.findViewById(R.id.ll_camera);
        LinearLayout ll_audio = (LinearLayout) view.findViewById(R.id.ll_microphone);
        LinearLayout ll_other = (LinearLayout) view.findViewById(R.id.ll_access);

        ArrayList<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        // Each missing permission reveals one row: microphone for RECORD_AUDIO, camera for CAMERA,
        // and the access row for any other. Several other permissions share that one row.
        for (int i = 0; i < deniedPermissions.size(); i++) {
            String deniedPermission = deniedPermissions.get(i);

            if (deniedPermission.equals(Manifest.permission.RECORD_AUDIO)) {
                ll_audio.setVisibility(View.VISIBLE);
            } else if (deniedPermission.equals(Manifest.permission.CAMERA)) {
                ll_camera.setVisibility(View.VISIBLE);
            } else {
                ll_other.setVisibility(View.VISIBLE);
            }
        }

        final TextView tv_confirm = (TextView) view.findViewById(R.id.bt_request_permission);
        final ImageView tv_close = (ImageView) view.findViewById(R.id.iv_close);

        // Confirm dismisses the dialog and requests with code 9988; close only dismisses it,
        // leaving next unrun.
        tv_confirm.setOnClickListener(new PermissionDialogConfirmListener(this, dialog, 9988, permissions, callback));
        tv_close.setOnClickListener(new PermissionDialogDismissListener(this, dialog));

        dialog.setContentView(view);
        dialog.show();
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Window attributes are changed after show. The width is 90% of the screen width, so 1080
        // pixels give 972.
        lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setAttributes(lp);


    }

    public ArrayList<String> getDeniedPermissions(Context context, String[] permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();

        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // check permission
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        return deniedPermissions;
    }

}
