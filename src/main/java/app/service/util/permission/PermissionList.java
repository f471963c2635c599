/*
 * Ordered, mutable list of the entries that PermissionFragment2 requests together.
 */
package app.service.util.permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionList {
    public List<PermissionEntry> entries = new ArrayList();
}
