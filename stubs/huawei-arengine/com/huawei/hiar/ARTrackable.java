/* Stand-in for AR Engine's ARTrackable (com.huawei.hiar, Huawei's repository only): something the session tracks. */
package com.huawei.hiar;

public interface ARTrackable {
    enum TrackingState { TRACKING, PAUSED, STOPPED }

    TrackingState getTrackingState();
}
