/*
 * Stand-in for ARCore's Plane (com.google.ar:core, not served here): one horizontal, upward-facing
 * plane at height y, a square of half-size extent around the world origin.
 */
package com.google.ar.core;

public class Plane implements Trackable {
    public enum Type {
        HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL
    }

    public final float y;
    public final float extent;

    public Plane(float y, float extent) {
        this.y = y;
        this.extent = extent;
    }

    public Type getType() {
        return Type.HORIZONTAL_UPWARD_FACING;
    }

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }

    public boolean isPoseInPolygon(Pose pose) {
        return Math.abs(pose.tx()) <= extent && Math.abs(pose.tz()) <= extent;
    }
}
