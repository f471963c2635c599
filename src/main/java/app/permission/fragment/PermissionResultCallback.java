package app.permission.fragment;

import java.util.List;

/**
 * Receives the outcome of one permission result from the permission fragments, with the fragment's
 * own request code.
 */
public interface PermissionResultCallback {

    /**
     * @param permissions denied permissions
     */
    void onPermissionDenied(int requestCode, List<String> permissions);

    /**
     * @param firstTime   true the first time these permissions are reported as permanently denied
     * @param permissions denied permissions
     */
    void onPermissionDeniedPermanently(boolean firstTime, int requestCode, List<String> permissions);

    /**
     * all requested permissions are granted
     */
    void onPermissionGranted(int requestCode);
}
