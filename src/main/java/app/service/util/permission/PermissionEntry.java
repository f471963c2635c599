/*
 * Wraps one permission name string, as read by PermissionFragment2.
 */
package app.service.util.permission;

public class PermissionEntry {
    public PermissionEntry(String permission) {
        super();
        this.permission = permission;
    }

    public String permission;
}
