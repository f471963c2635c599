/*
 * Stand-in for CameraX's ImageAnalysis use case (androidx.camera:camera-core, not served). No camera
 * runs on a JVM: what the camera is pointed at is a picture (setScene; a plain grey 640x480 frame, as
 * ImageCapture's, until one is set). A bound use case with an analyzer hands it the scene as a frame
 * on the analyzer's executor, when both are there and again each time the scene changes.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.Collections;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private static final Set<ImageAnalysis> LIVE = Collections.newSetFromMap(new WeakHashMap<>());
    private static Bitmap scene;

    private Executor executor;
    private Analyzer analyzer;

    /** Points the camera at [picture] (null: the plain frame); bound analyzers get it as their next frame. */
    public static synchronized void setScene(Bitmap picture) {
        scene = picture;
        for (ImageAnalysis analysis : LIVE) {
            analysis.handFrame();
        }
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        handFrame();
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    @Override
    public void setBoundCamera(Camera camera) {
        super.setBoundCamera(camera);
        synchronized (ImageAnalysis.class) {
            if (camera == null) LIVE.remove(this); else LIVE.add(this);
        }
        handFrame();
    }

    private void handFrame() {
        Analyzer target = analyzer;
        if (getCamera() == null || target == null) {
            return;
        }
        Bitmap frame;
        synchronized (ImageAnalysis.class) {
            frame = scene != null ? scene.copy(Bitmap.Config.ARGB_8888, false) : null;
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        final Bitmap image = frame;
        executor.execute(() -> target.analyze(new ImageProxy() {
            @Override
            public Bitmap toBitmap() {
                return image;
            }

            @Override
            public void close() {
            }
        }));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
