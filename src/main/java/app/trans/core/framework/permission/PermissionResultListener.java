package app.trans.core.framework.permission;

import java.util.List;

import app.permission.fragment.PermissionResultCallback;

/**
 * The outcome of a permission request under the translation module's names: onRationale for a
 * refusal, onDenied for a lasting refusal (never as the fragment's first-time flag), onGranted when
 * all are held. It is a {@link PermissionResultCallback}, so the permission fragment reports to it.
 */
public interface PermissionResultListener extends PermissionResultCallback {

    void onRationale(int requestCode, List<String> permissions);

    void onDenied(boolean never, int requestCode, List<String> permissions);

    void onGranted(int requestCode);

    @Override
    default void onPermissionDenied(int requestCode, List<String> permissions) {
        onRationale(requestCode, permissions);
    }

    @Override
    default void onPermissionDeniedPermanently(boolean firstTime, int requestCode, List<String> permissions) {
        onDenied(firstTime, requestCode, permissions);
    }

    @Override
    default void onPermissionGranted(int requestCode) {
        onGranted(requestCode);
    }
}
