/*
 * Stand-in for ARCore's Session (com.google.ar:core, not served here). No camera or motion sensors
 * run on a JVM, so the device is a plain one: its camera looks straight down from 1.2 m above one
 * horizontal floor plane, and the hand holding it sweeps a circle of 0.5 m radius over the floor
 * once every 8 s from the moment the session resumes (so points taken at different times lie apart,
 * as when a user moves the phone). Each update() hands the frame of that moment.
 */
package com.google.ar.core;

import android.content.Context;
import android.os.SystemClock;

public class Session {
    public static final float CAMERA_HEIGHT = 1.2f;
    public static final float SWEEP_RADIUS = 0.5f;
    public static final long SWEEP_MILLIS = 8000;
    /** Looking down: the camera's -z turned onto the world's -y (-90° about x). */
    private static final float[] LOOK_DOWN = {(float) -Math.sqrt(0.5), 0f, 0f, (float) Math.sqrt(0.5)};

    private final Plane floor = new Plane(-CAMERA_HEIGHT, 5f);
    private long resumedAt = -1;
    private boolean planeReported;
    private int viewWidth, viewHeight;

    public Session(Context context) throws com.google.ar.core.exceptions.UnavailableException {
    }

    public void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public Frame update() {
        double angle = 2 * Math.PI * (SystemClock.uptimeMillis() - Math.max(resumedAt, 0)) / SWEEP_MILLIS;
        float[] at = {(float) (SWEEP_RADIUS * Math.cos(angle)), 0f, (float) (SWEEP_RADIUS * Math.sin(angle))};
        boolean first = !planeReported;
        planeReported = true;
        return new Frame(new Camera(new Pose(at, LOOK_DOWN)), floor, first, viewWidth, viewHeight);
    }
}
