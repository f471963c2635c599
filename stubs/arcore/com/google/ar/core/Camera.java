/* Stand-in for ARCore's Camera (com.google.ar:core, not served here): the device camera's pose in a frame. */
package com.google.ar.core;

public class Camera {
    private final Pose pose;

    public Camera(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }
}
