/*
 * Feeds camera frames to text analysis one at a time and keeps at most one frame waiting. process
 * stores the newest buffer and metadata as the pending pair, and calls detect only when nothing is
 * being analyzed. detect turns the pending pair into a bitmap and an MLFrame and starts
 * asynchronous analysis. Its success and failure handlers call detect again, so the chain keeps
 * running while frames arrive. Both pairs are guarded by this object's monitor, and detect
 * requires this object to be a TextRecognizer.
 */
package app.recognition.text;

import com.hd.trans.camera.FrameMetadata;
import android.graphics.Bitmap;
import android.util.Log;

import com.hd.trans.widgets.views.overlay.GraphicOverlay;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.nio.ByteBuffer;

import app.service.error.ContextProvider;

public abstract class BaseDetector<T> implements Detector {
    public ByteBuffer currentBuffer;
    public FrameMetadata currentRepository;
    public ByteBuffer nextBuffer;
    public FrameMetadata nextRepository;

    /**
     * A camera frame handed in: it becomes the pending pair (a newer frame replaces one not yet
     * analyzed), and analysis starts at once when none is running.
     */
    public final synchronized void process(ByteBuffer data, FrameMetadata metadata, GraphicOverlay graphicOverlay) {
        nextBuffer = data;
        nextRepository = metadata;
        // Both current fields are null only when the chain is idle, since detect clears them when
        // it finds no pending frame.
        if (currentBuffer == null && currentRepository == null) {
            detect(graphicOverlay);
        }
    }

    public final synchronized void detect(GraphicOverlay graphicOverlay) {
        currentBuffer = nextBuffer;
        currentRepository = nextRepository;
        nextBuffer = null;
        nextRepository = null;

        // With no pending frame the current fields are now null, so the chain stops and the next
        // process call restarts it.
        if (currentBuffer == null || currentRepository == null) {
            return;
        }

        Bitmap currentBitmap = ContextProvider.toBitmap(currentBuffer, currentRepository);

        MLFrame currentFrame = MLFrame.fromBitmap(currentBitmap);
        // The success handler gets this frame's metadata so it can compare its rotation with the
        // screen's.
        FrameMetadata tempRepository = currentRepository;
        TextRecognizer textDetector = (TextRecognizer) this;
        Log.d("TextRecProc", "detectInImage()");
        currentFrame.getByteBuffer();
        textDetector.analyzer.asyncAnalyseFrame(currentFrame)
                .addOnSuccessListener(new SuccessHandler(this, tempRepository, currentBitmap, graphicOverlay))
                .addOnFailureListener(new FailureHandler(this, graphicOverlay));
    }
}
