/*
 * Stand-in for Sceneform's ArSceneView (com.google.ar.sceneform, not served here). It shows no
 * camera image (no camera or GL here: a plain dark view); while resumed it asks the ARCore session
 * for a frame every 40 ms on the main thread, moves the scene camera to the frame's camera pose and
 * tells the scene's listeners.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.sceneform.math.Vector3;

public class ArSceneView extends View {
    public static final long FRAME_MILLIS = 40;

    private final Scene scene = new Scene();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Session session;
    private Frame arFrame;
    private long startMillis = -1, lastMillis;
    private final Runnable frameTick = new Runnable() {
        @Override
        public void run() {
            doFrame();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public ArSceneView(Context context) {
        super(context);
        setBackgroundColor(0xFF202124);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public Scene getScene() {
        return scene;
    }

    /** The latest frame, or null before the first. */
    public Frame getArFrame() {
        return arFrame;
    }

    public void resume() {
        if (session == null) {
            return;
        }
        session.resume();
        handler.removeCallbacks(frameTick);
        handler.post(frameTick);
    }

    public void pause() {
        handler.removeCallbacks(frameTick);
        if (session != null) {
            session.pause();
        }
    }

    public void destroy() {
        pause();
    }

    private void doFrame() {
        long now = SystemClock.uptimeMillis();
        if (startMillis < 0) {
            startMillis = lastMillis = now;
        }
        session.setDisplayGeometry(0, getWidth(), getHeight());
        arFrame = session.update();
        Pose pose = arFrame.getCamera().getPose();
        scene.getCamera().setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        scene.dispatchUpdate(new FrameTime((now - startMillis) / 1000f, (now - lastMillis) / 1000f));
        lastMillis = now;
    }
}
