package app.service.util.permission;

/**
 * onSkipped means nothing was requested or all were granted. onResult means at least one was not
 * granted.
 */
abstract public class PermissionCallback2 {
    abstract public void onResult(boolean permanentlyDenied);

    abstract public void onSkipped();
}
