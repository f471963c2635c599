package com.hd.trans.utils;

/** Goes on with the guarded action once the permission (and its explanation) is settled. */
public interface PermissionCallback {
    void doNext();
}
