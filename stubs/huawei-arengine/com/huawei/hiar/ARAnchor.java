/* Stand-in for AR Engine's ARAnchor (com.huawei.hiar, Huawei's repository only): a fixed pose in the world. */
package com.huawei.hiar;

public class ARAnchor {
    private final ARPose pose;
    private ARTrackable.TrackingState state = ARTrackable.TrackingState.TRACKING;

    public ARAnchor(ARPose pose) {
        this.pose = pose;
    }

    public ARPose getPose() {
        return pose;
    }

    public ARTrackable.TrackingState getTrackingState() {
        return state;
    }

    public void detach() {
        state = ARTrackable.TrackingState.STOPPED;
    }
}
