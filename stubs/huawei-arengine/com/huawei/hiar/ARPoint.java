/* Stand-in for AR Engine's ARPoint (com.huawei.hiar, Huawei's repository only): a feature point (the stand-in world has none). */
package com.huawei.hiar;

public class ARPoint implements ARTrackable {
    public enum OrientationMode { INITIALIZED_TO_IDENTITY, ESTIMATED_SURFACE_NORMAL }

    public OrientationMode getOrientationMode() {
        return OrientationMode.INITIALIZED_TO_IDENTITY;
    }

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }
}
