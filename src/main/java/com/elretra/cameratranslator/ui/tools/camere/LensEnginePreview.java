/*
 * Hosts a full-size SurfaceView and runs a LensEngine on its holder once both exist. start
 * remembers the engine and runs it if the surface is up, surfaceCreated runs a remembered engine,
 * and a destroyed surface releases the camera.
 */
package com.elretra.cameratranslator.ui.tools.camere;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** The word camera's preview: a surface that the camera runs on once it is there. */
public class LensEnginePreview extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private LensEngine lensEngine;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, so start knows whether it can run the
     * engine now.
     */
    private boolean surfaceAvailable;

    public LensEnginePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceView.getHolder();
    }

    /** Runs engine on the surface, now or as soon as the surface is made. */
    public void start(LensEngine engine) {
        lensEngine = engine;
        if (surfaceAvailable) {
            // If the camera is already open, run does nothing.
            engine.run(getSurfaceHolder());
        }
    }

    public void stop() {
        if (lensEngine != null) {
            // The engine reference is kept, so the next surfaceCreated opens the camera again.
            lensEngine.release();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
        if (lensEngine != null) {
            lensEngine.run(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceAvailable = false;
        // The camera's display surface is gone, so the camera is released.
        stop();
    }
}
