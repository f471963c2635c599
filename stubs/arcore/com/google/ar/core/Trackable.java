/* Stand-in for ARCore's Trackable (com.google.ar:core, not served here): something the session tracks. */
package com.google.ar.core;

public interface Trackable {
    TrackingState getTrackingState();
}
