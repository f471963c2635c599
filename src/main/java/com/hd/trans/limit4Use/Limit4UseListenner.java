package com.hd.trans.limit4Use;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.trans.utils.PermissionCallback;

/**
 * The host app's rules for the limited functions (by limit code, e.g. 1027 voice translation):
 * whether the user may use a function freely, what happens when the free uses are spent, and the
 * permission step before a function.
 */
public interface Limit4UseListenner {
    /** True when the user may use the function without spending free uses (e.g. a VIP). */
    boolean rule(int code);

    /** The free uses of the function are spent: the host takes over (e.g. opens the cashier). */
    void intercept(int code);

    void interceptPermission(AppCompatActivity activity, int code, String[] permissions, PermissionCallback callback);

    /** A use was charged: the uses (count) or milliseconds (value) left. */
    void success(int code, int count, long value);
}
