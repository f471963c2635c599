/*
 * Stand-in for AR Engine's ARFrame (com.huawei.hiar, Huawei's repository only). A frame holds the
 * camera pose and the session's one plane; a hit test casts the ray of a view point through a
 * pinhole camera (focal length the view's width) and meets the plane where it crosses its height.
 */
package com.huawei.hiar;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ARFrame {
    private final ARCamera camera;
    private final ARPlane plane;
    private final float viewWidth, viewHeight;

    public ARFrame(ARCamera camera, ARPlane plane, float viewWidth, float viewHeight) {
        this.camera = camera;
        this.plane = plane;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public ARCamera getCamera() {
        return camera;
    }

    public ARLightEstimate getLightEstimate() {
        return new ARLightEstimate();
    }

    public ARPointCloud acquirePointCloud() {
        return new ARPointCloud();
    }

    public List<ARHitResult> hitTest(MotionEvent event) {
        List<ARHitResult> hits = new ArrayList<>();
        if (event == null) {
            return hits;
        }
        float focal = Math.max(viewWidth, 1f);
        ARPose eye = camera.getPose();
        float[] ray = eye.rotate((event.getX() - viewWidth / 2) / focal, -(event.getY() - viewHeight / 2) / focal, -1f);
        if (ray[1] >= 0) {
            return hits;
        }
        float t = (plane.y - eye.ty()) / ray[1];
        float[] at = {eye.tx() + t * ray[0], plane.y, eye.tz() + t * ray[2]};
        hits.add(new ARHitResult(plane, new ARPose(at, new float[] {0, 0, 0, 1})));
        return hits;
    }
}
