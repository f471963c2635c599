/*
 * A single action that runs once the requested permissions are granted.
 */
package app.translator.common.module.tools.helper.permission;

public interface DoNextCallback {
    void doNext();
}
