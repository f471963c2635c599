/* Stand-in for Sceneform's FrameTime (com.google.ar.sceneform, not served here): a frame's times. */
package com.google.ar.sceneform;

public class FrameTime {
    private final float startSeconds, deltaSeconds;

    public FrameTime(float startSeconds, float deltaSeconds) {
        this.startSeconds = startSeconds;
        this.deltaSeconds = deltaSeconds;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public float getDeltaSeconds() {
        return deltaSeconds;
    }
}
