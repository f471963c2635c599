/*
 * Stand-in for ARCore's Frame (com.google.ar:core, not served here). A frame holds the camera pose
 * and the session's one plane; a hit test casts the ray of a view point through a pinhole camera
 * (focal length the view's width) and meets the plane where it crosses its height.
 */
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
    private final Camera camera;
    private final Plane plane;
    private final boolean planeUpdated;
    private final float viewWidth, viewHeight;

    public Frame(Camera camera, Plane plane, boolean planeUpdated, float viewWidth, float viewHeight) {
        this.camera = camera;
        this.plane = plane;
        this.planeUpdated = planeUpdated;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public Camera getCamera() {
        return camera;
    }

    @SuppressWarnings("unchecked")
    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) {
        return planeUpdated && type.isInstance(plane) ? Collections.singletonList((T) plane) : Collections.<T>emptyList();
    }

    public List<HitResult> hitTest(MotionEvent event) {
        return hitTest(event.getX(), event.getY());
    }

    public List<HitResult> hitTest(float x, float y) {
        List<HitResult> hits = new ArrayList<>();
        float focal = Math.max(viewWidth, 1f);
        Pose eye = camera.getPose();
        float[] ray = eye.rotate((x - viewWidth / 2) / focal, -(y - viewHeight / 2) / focal, -1f);
        if (ray[1] >= 0) {
            return hits;
        }
        float t = (plane.y - eye.ty()) / ray[1];
        float[] at = {eye.tx() + t * ray[0], plane.y, eye.tz() + t * ray[2]};
        float length = (float) Math.sqrt(ray[0] * ray[0] + ray[1] * ray[1] + ray[2] * ray[2]);
        hits.add(new HitResult(plane, new Pose(at, new float[] {0, 0, 0, 1}), t * length));
        return hits;
    }
}
