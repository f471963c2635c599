/*
 * Turns a runtime permission result into one call on a PermissionResultCallback: granted when
 * nothing was denied, denied when at least one denied permission can still be asked for, and
 * denied permanently when none can. The fragment is retained, so its public callback field
 * outlives activity recreation while the system dialog is shown. In the permanent case the private
 * "Permission" preferences record whether that exact denied list was reported before. The other
 * overrides call super and then the Sensors Data tracker.
 */
package app.permission.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment2 extends Fragment {
    public PermissionResultCallback callback;
    /**
     * One static code for every instance; results with any other code are ignored.
     */
    public static int REQUEST_CODE = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Empty arrays, which the system uses for a cancelled request, lead to no callback.
            if (grantResults.length > 0) {
                List<String> requestPermissions = new ArrayList<>();
                List<String> neverAskPermissions = new ArrayList<>();

                // Denied entries keep the order the system returned them in, and that order fixes
                // the preference key built below.
                for (int i = 0, size = grantResults.length; i < size; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        requestPermissions.add(permissions[i]);
                }

                if (requestPermissions.isEmpty()) {
                    if (callback != null)
                        callback.onPermissionGranted(REQUEST_CODE);
                } else {

                    //check denied permissions
                    for (String requestPermission : requestPermissions) {
                        // no rationale to show means the system will not ask for this permission again
                        if (!shouldShowRequestPermissionRationale(requestPermission))
                            neverAskPermissions.add(requestPermission);

                    }

                    // Equal sizes mean no denied permission still shows a rationale; e.g. two
                    // denied with one still showing a rationale gives 1 vs 2 and goes to
                    // onPermissionDenied.
                    if (neverAskPermissions.size() == requestPermissions.size()) {
                        // every denied permission can no longer be requested
                        if (callback != null) {
                            SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("Permission", Context.MODE_PRIVATE);
                            // The key is the denied names joined by commas, e.g. [CAMERA,
                            // RECORD_AUDIO] gives "CAMERA,RECORD_AUDIO"; another order or subset
                            // is a separate key, and a missing key reads as true.
                            boolean firstRequest = mySharedPreferences.getBoolean(TextUtils.join(",", requestPermissions), true);
                            if (firstRequest)
                                mySharedPreferences.edit().putBoolean(TextUtils.join(",", requestPermissions), false).commit();
                            // firstRequest is true only on the first permanent denial for this
                            // key, because false was committed just above.
                            callback.onPermissionDeniedPermanently(firstRequest, REQUEST_CODE, requestPermissions);
                        }
                    } else {
                        if (callback != null)
                            callback.onPermissionDenied(REQUEST_CODE, requestPermissions);
                    }
                }
            }
        }
    }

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
