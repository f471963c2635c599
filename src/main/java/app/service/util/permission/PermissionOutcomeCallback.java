/*
 * Receives onResult when some permission stays denied, and onSkipped when nothing was asked or
 * everything was granted.
 */
package app.service.util.permission;

abstract public class PermissionOutcomeCallback {
    abstract public void onResult(boolean permanentlyDenied);

    abstract public void onSkipped();
}
