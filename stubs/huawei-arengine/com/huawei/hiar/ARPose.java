/*
 * Stand-in for AR Engine's ARPose (com.huawei.hiar, Huawei's repository only): a translation and a
 * rotation quaternion (x, y, z, w), in metres, world frame with y up.
 */
package com.huawei.hiar;

public class ARPose {
    private final float[] t;
    private final float[] q;

    public ARPose(float[] translation, float[] rotation) {
        t = translation.clone();
        q = rotation.clone();
    }

    public float tx() {
        return t[0];
    }

    public float ty() {
        return t[1];
    }

    public float tz() {
        return t[2];
    }

    /** v rotated by this pose's quaternion. */
    public float[] rotate(float vx, float vy, float vz) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float cx = 2 * (y * vz - z * vy), cy = 2 * (z * vx - x * vz), cz = 2 * (x * vy - y * vx);
        return new float[] {vx + w * cx + (y * cz - z * cy), vy + w * cy + (z * cx - x * cz), vz + w * cz + (x * cy - y * cx)};
    }

    /** Writes axis (0 x, 1 y, 2 z) of this pose, scaled, into out at offset. */
    public void getTransformedAxis(int axis, float scale, float[] out, int offset) {
        float[] a = rotate(axis == 0 ? scale : 0f, axis == 1 ? scale : 0f, axis == 2 ? scale : 0f);
        System.arraycopy(a, 0, out, offset, 3);
    }

    /** The column-major 4x4 matrix of this pose. */
    public void toMatrix(float[] out, int offset) {
        float[] x = rotate(1f, 0f, 0f), y = rotate(0f, 1f, 0f), z = rotate(0f, 0f, 1f);
        float[] m = {x[0], x[1], x[2], 0f, y[0], y[1], y[2], 0f, z[0], z[1], z[2], 0f, t[0], t[1], t[2], 1f};
        System.arraycopy(m, 0, out, offset, 16);
    }
}
