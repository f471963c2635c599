/* Stand-in for AR Engine's ARHitResult (com.huawei.hiar, Huawei's repository only): where a ray met a trackable. */
package com.huawei.hiar;

public class ARHitResult {
    private final ARTrackable trackable;
    private final ARPose pose;

    public ARHitResult(ARTrackable trackable, ARPose pose) {
        this.trackable = trackable;
        this.pose = pose;
    }

    public ARTrackable getTrackable() {
        return trackable;
    }

    public ARPose getHitPose() {
        return pose;
    }

    public ARAnchor createAnchor() {
        return new ARAnchor(pose);
    }
}
