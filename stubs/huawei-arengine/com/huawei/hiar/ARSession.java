/*
 * Stand-in for AR Engine's ARSession (com.huawei.hiar, Huawei's repository only). No camera or
 * motion sensors run on a JVM, so the device is a plain one, as in the ARCore stand-in: its camera
 * looks straight down from 1.2 m above one horizontal floor plane, and the hand holding it sweeps a
 * circle of 0.5 m radius over the floor once every 8 s from the first resume. Each update() hands
 * the frame of that moment; the camera texture is never filled (no camera here).
 */
package com.huawei.hiar;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Collections;

public class ARSession {
    public enum EnvironmentTextureUpdateMode { AUTO, ONCE }

    private static final float[] LOOK_DOWN = {(float) -Math.sqrt(0.5), 0f, 0f, (float) Math.sqrt(0.5)};
    private final ARPlane floor = new ARPlane(-1.2f, 5f);
    private long resumedAt = -1;
    private int viewWidth, viewHeight;

    public ARSession(Context context) {
    }

    public void configure(ARConfigBase config) {
    }

    public void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
    }

    public void stop() {
    }

    public void setCameraTextureName(int textureId) {
    }

    public void setDisplayGeometry(int rotation, int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setEnvironmentTextureProbe(float[] bounds) {
    }

    public void setEnvironmentTextureUpdateMode(EnvironmentTextureUpdateMode mode) {
    }

    @SuppressWarnings("unchecked")
    public <T extends ARTrackable> Collection<T> getAllTrackables(Class<T> type) {
        return type.isInstance(floor) ? Collections.singletonList((T) floor) : Collections.<T>emptyList();
    }

    public ARFrame update() {
        double angle = 2 * Math.PI * (SystemClock.uptimeMillis() - Math.max(resumedAt, 0)) / 8000;
        float[] at = {(float) (0.5 * Math.cos(angle)), 0f, (float) (0.5 * Math.sin(angle))};
        ARCamera camera = new ARCamera(new ARPose(at, LOOK_DOWN), viewHeight == 0 ? 1f : (float) viewWidth / viewHeight);
        return new ARFrame(camera, floor, viewWidth, viewHeight);
    }
}
