/* Stand-in for ARCore's HitResult (com.google.ar:core, not served here): where a ray met a trackable. */
package com.google.ar.core;

public class HitResult {
    private final Trackable trackable;
    private final Pose pose;
    private final float distance;

    public HitResult(Trackable trackable, Pose pose, float distance) {
        this.trackable = trackable;
        this.pose = pose;
        this.distance = distance;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    public Pose getHitPose() {
        return pose;
    }

    /** Metres from the camera to the hit. */
    public float getDistance() {
        return distance;
    }

    public Anchor createAnchor() {
        return new Anchor(pose);
    }
}
