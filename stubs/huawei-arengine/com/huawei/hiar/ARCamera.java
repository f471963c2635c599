/* Stand-in for AR Engine's ARCamera (com.huawei.hiar, Huawei's repository only): the camera pose and its matrices. */
package com.huawei.hiar;

import android.opengl.Matrix;

public class ARCamera {
    private final ARPose pose;
    private final float aspect;

    public ARCamera(ARPose pose, float aspect) {
        this.pose = pose;
        this.aspect = aspect;
    }

    public ARPose getPose() {
        return pose;
    }

    public ARTrackable.TrackingState getTrackingState() {
        return ARTrackable.TrackingState.TRACKING;
    }

    /** A pinhole whose focal length is the view's width (the hit test's camera). */
    public void getProjectionMatrix(float[] out, int offset, float near, float far) {
        Matrix.perspectiveM(out, offset, (float) Math.toDegrees(2 * Math.atan(0.5 / aspect)), aspect, near, far);
    }

    public void getViewMatrix(float[] out, int offset) {
        float[] m = new float[16];
        pose.toMatrix(m, 0);
        Matrix.invertM(out, offset, m, 0);
    }
}
