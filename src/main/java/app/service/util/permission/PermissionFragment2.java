/*
 * Runs one permission request for the entries in permissionList, reports the outcome to callback,
 * then removes itself from the host activity. When the activity is created, it opens the
 * unknown-sources and overlay settings screens for any listed permission that still needs them and
 * counts those screens in settingsPending. It calls requestPermissions only after the last screen
 * returns, or at once when no screen is needed. The result handler replaces the dialog results of
 * settings-managed and version-gated permissions with their live state. It then calls onSkipped
 * when every permission counts as granted, and onResult otherwise. permissionList and callback
 * must be set before the fragment is added, and the host must be an AppCompatActivity.
 */
package app.service.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionFragment2 extends Fragment {
    public PermissionList permissionList;
    public PermissionOutcomeCallback callback;
    public AppCompatActivity activity;
    /**
     * Number of settings screens started and not yet returned; the permission request waits until
     * this falls back to zero.
     */
    private int settingsPending;
    /**
     * Reports onSkipped, then removes the fragment. It is used both when there is nothing to ask
     * and when everything ends up granted.
     */
    public final void finishSkipped() {
        if(callback != null) {
            callback.onSkipped();
        }
        exit();
    }
    public final void exit() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Allowing state loss lets the removal go through even when it runs after the activity has
        // saved its state.
        fm.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(permissionList == null) {
            finishSkipped();
            return;
        }
        String[] permissions = this.toPermissionList();
        if (permissions.length == 0) {
            finishSkipped();
            return;
        }
        List<String> permissionTodoList = Arrays.asList(permissions);

        // The same code tags both settings screens and the permission request, and
        // onActivityResult only reacts to this value.
        int requestCode = 7777;
        boolean jump = false;

        // Opening either settings screen defers requestPermissions for the whole list, including
        // ordinary permissions, until the screens return. Both screens can be started back to back.
        if (permissionTodoList.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && !getActivity().getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, requestCode);
                settingsPending++;
                jump = true;
            }
        }
        if (permissionTodoList.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            if(!Settings.canDrawOverlays(this.getActivity())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getActivity().getPackageName()));
                startActivityForResult(intent, requestCode);
                settingsPending++;
                jump = true;
            }
        }

        if (!jump) {
            requestPermissions(permissions,requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts returns down. With both screens opened, settingsPending goes from 2 to 1 with no
        // request, then to 0, at which point the full list is requested. The > 0 check keeps a
        // stray result from pushing the counter below zero.
        if (requestCode == 7777 && settingsPending > 0 && --settingsPending == 0) {
            requestPermissions(this.toPermissionList(), requestCode);
        }
    }

    /**
     * Copies the entry names in list order; duplicates are kept.
     */
    private String[] toPermissionList() {
        ArrayList<String> list = new ArrayList<>();
        for (PermissionEntry entry : permissionList.entries) {
            list.add(entry.permission);
        }
        String[] ret = new String[list.size()];
        ret = list.toArray(ret);
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without a callback there is no one to report to, so the fragment only removes itself.
        if (callback == null) {
            exit();
            return;
        }
        // Overwrites grantResults in place. Install-packages and overlay take their live settings
        // state, and the two phone permissions count as granted below O whatever the dialog said.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permissions[i])) {
                if(!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) || getActivity().getPackageManager().canRequestPackageInstalls()) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                } else {
                    grantResults[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permissions[i])) {
                if(Settings.canDrawOverlays(getActivity())) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                } else {
                    grantResults[i] = PackageManager.PERMISSION_DENIED;
                }
            }
            if (permissions[i].equals(Manifest.permission.ANSWER_PHONE_CALLS) || permissions[i].equals(Manifest.permission.READ_PHONE_NUMBERS)) {
                if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }
            }
        }

        List<String> grantList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantList.add(permissions[i]);
            }
        }

        // If both arrays arrive empty, grantList size 0 equals permissions.length 0, so the
        // fragment reports onSkipped.
        if (grantList.size() != permissions.length) {
            List<String> denyList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denyList.add(permissions[i]);
                }
            }
            Activity context = getActivity();
            // One permanently denied permission is enough to report true, so the loop stops at the
            // first one found.
            boolean isPermissionPermanentlyDenied = false;
            for (String permission : denyList) {
                if (isPermissionPermanentlyDenied(context, permission)) {
                    isPermissionPermanentlyDenied = true;
                    break;
                }
            }

            if(callback != null) {
                callback.onResult(isPermissionPermanentlyDenied);
            }

            exit();
            return;
        }
        // Every requested permission counted as granted.
        finishSkipped();
    }

    /** True if the permission is denied and no rationale is to be shown; settings-managed permissions and the version-gated phone permissions are excluded. */
    private boolean isPermissionPermanentlyDenied(Activity context, String permission) {
        return !permission.equals(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                && !permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)
                &&  !((permission.equals(Manifest.permission.ANSWER_PHONE_CALLS) || permission.equals(Manifest.permission.READ_PHONE_NUMBERS)) && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O))
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
                && !context.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for exit(); the cast throws if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    /**
     * This override and the four below it call super first, then pass the event to
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
