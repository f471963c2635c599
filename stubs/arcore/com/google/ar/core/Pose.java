/*
 * Stand-in for ARCore's Pose (com.google.ar:core, not served here): a translation and a rotation
 * quaternion (x, y, z, w), in metres, world frame with y up.
 */
package com.google.ar.core;

public class Pose {
    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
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

    /** The pose's local z axis in world coordinates (a camera looks down -z). */
    public float[] getZAxis() {
        return rotate(0f, 0f, 1f);
    }

    /** v rotated by this pose's quaternion. */
    public float[] rotate(float vx, float vy, float vz) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        // t = 2 q×v; v' = v + w t + q×t
        float cx = 2 * (y * vz - z * vy), cy = 2 * (z * vx - x * vz), cz = 2 * (x * vy - y * vx);
        return new float[] {vx + w * cx + (y * cz - z * cy), vy + w * cy + (z * cx - x * cz), vz + w * cz + (x * cy - y * cx)};
    }
}
