/*
 * Stand-in for AR Engine's ARPlane (com.huawei.hiar, Huawei's repository only): one horizontal,
 * upward-facing plane at height y, a square of half-size extent around the world origin.
 */
package com.huawei.hiar;

public class ARPlane implements ARTrackable {
    public enum PlaneType { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL_FACING, UNKNOWN_FACING }

    public final float y;
    public final float extent;

    public ARPlane(float y, float extent) {
        this.y = y;
        this.extent = extent;
    }

    public PlaneType getType() {
        return PlaneType.HORIZONTAL_UPWARD_FACING;
    }

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }

    public boolean isPoseInPolygon(ARPose pose) {
        return Math.abs(pose.tx()) <= extent && Math.abs(pose.tz()) <= extent;
    }
}
