/*
 * Checks runtime permissions and, when some are missing, shows a bottom dialog of the missing
 * groups before asking the system for them through a windowless fragment. The constructor finds or
 * attaches that fragment by tag. requestFragmentPermissions stores the listener and request code
 * on it, then either reports success at once or passes the still-missing permissions to the
 * fragment's request. requestPermissions is the entry point that skips the dialog when nothing is
 * missing, and openAppSettings is a separate static route to the app's system settings page.
 */
package app.permission;

import BPGEYkUxWBZ4.U6OZf97_.yto4xR4cUoA.yto4xR4cUoA;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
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

import com.hd.trans.R;
import com.hd.trans.framework.rom.PermissionFragment;
import com.hd.trans.utils.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import app.base.callback.PermissionResultListener;

public class PermissionHelper2 {
    public PermissionFragment permissionFragment;

    public PermissionHelper2(FragmentManager manager) {
        permissionFragment = findOrAddFragment(manager);
    }

    /**
     * Looking up the tag first keeps one permission fragment per fragment manager, so several
     * helpers built on the same manager share one fragment and its stored listener.
     */
    public final PermissionFragment findOrAddFragment(FragmentManager fragmentManager) {
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag("PermissionsUtil");
        if (fragment == null) {
            fragment = new PermissionFragment();
            // 添加无界面的权限Fragment并立即执行
            yto4xR4cUoA transactor = new yto4xR4cUoA(fragmentManager);
            transactor.Afw_amg(0, fragment, "PermissionsUtil", 1);
            transactor.DVJYFsBr();
            fragmentManager.QmJoZBmj();
        }
        return fragment;
    }

    /**
     * The fragment must be attached so that getContext returns a context. The listener replaces
     * any earlier one on the fragment, and the code goes into a static field of
     * PermissionFragment, so it is shared by every fragment instance and the latest request wins.
     */
    public void requestFragmentPermissions(int requestCode, String[] permissions, PermissionResultListener permissionResultListener) {
        permissionFragment.resultListener = permissionResultListener;
        PermissionFragment.requestCode = requestCode;
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(permissionFragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            needRequest.add(permission);
        }
        // Example: asking for CAMERA and RECORD_AUDIO with only CAMERA granted sends just
        // RECORD_AUDIO to the system. With both granted, onGranted runs synchronously and no
        // system prompt appears.
        if (needRequest.isEmpty()) {
            PermissionResultListener resultListener = permissionFragment.resultListener;
            if (resultListener != null) {
                resultListener.onGranted(PermissionFragment.requestCode);
            }
        } else {
            permissionFragment.requestPermissions(needRequest.toArray(new String[needRequest.size()]), PermissionFragment.requestCode);
        }
    }

    /**
     * The dialog hands 9988 to requestFragmentPermissions on retry. When every permission is
     * already held, the dialog is skipped and doNext runs straight away.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (this.hasAllPermissions(activity, permissions)) {
            callback.doNext();
        } else {
            showPermissionTipDialog(activity, permissions, 9988,
                    new PermissionRequestCallback(this, callback, activity));
        }
    }


    /**
     * Returns false at the first permission reported as denied. An empty array yields true.
     */
    public boolean hasAllPermissions(Activity activity, String[] permissons) {
        for (int i = 0; i < permissons.length; i++) {
            if (activity.checkCallingOrSelfPermission(permissons[i]) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the input order and duplicates. An empty array gives an empty list.
     */
    public ArrayList<String> getDeniedPermissions(Context context, String[] permissons) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissons.length; i++) {
            if (context.checkCallingOrSelfPermission(permissons[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissons[i]);
            }
        }
        return deniedPermissions;
    }

    /**
     * NEW_TASK lets the settings screen start from a non-Activity context. A null context, or no
     * activity that resolves the intent, makes this do nothing.
     */
    public static void openAppSettings(Context context) {
        if (context != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }


    public void showPermissionTipDialog(Context context, String[] permissons, int requestCode, PermissionResultListener permissionResultListener) {
        Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.permission_tip_layout, null);

        LinearLayout xiangji = view.findViewById(R.id.xiangji);
        LinearLayout maikefeng = view.findViewById(R.id.maikefeng);
        LinearLayout cunchu = view.findViewById(R.id.cunchu);

        // Any denied permission other than microphone or camera shows the storage row. For
        // example, denied CAMERA and WRITE_EXTERNAL_STORAGE show the camera and storage rows.
        for (String permission : getDeniedPermissions(context, permissons)) {
            if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                maikefeng.setVisibility(View.VISIBLE);
            } else if (permission.equals(Manifest.permission.CAMERA)) {
                xiangji.setVisibility(View.VISIBLE);
            } else {
                cunchu.setVisibility(View.VISIBLE);
            }
        }
        TextView retry = view.findViewById(R.id.retry);
        ImageView close = view.findViewById(R.id.close);

        // Retry passes the full original array, and requestFragmentPermissions filters out
        // anything granted in the meantime.
        retry.setOnClickListener(v -> {
            dialog.dismiss();
            requestFragmentPermissions(requestCode, permissons, permissionResultListener);
        });

        // Closing only dismisses the dialog, and the listener gets no callback on this path.
        close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.show();

        // The window is sized after show(). On a 1080-pixel-wide screen, params.width becomes 972.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9); // 设置宽度为屏幕宽度的90%
        dialog.getWindow().setAttributes(params);
    }

}
