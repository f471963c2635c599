/*
 * Abstract FrameLayout that keeps its owning Activity and a version string, and reports through
 * yto4xR4cUoA whether that version is exactly "v1".
 */
package com.alipay.sdk.m.x;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class c extends FrameLayout {
    public Activity $Hyh0Y0PoKug;
    public final String mY$kA9L_3;

    public static final int $G1UfW = 0;

    abstract public boolean sR$38Ll();

    public c(Activity activity, String version) {
        super(activity);
        this.$Hyh0Y0PoKug = activity;
        this.mY$kA9L_3 = version;
    }

    public boolean yto4xR4cUoA() {
        // Written as a constant-first equals so a null version gives false instead of throwing.
        return "v1".equals(this.mY$kA9L_3);
    }
}
