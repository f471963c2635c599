/*
 * Failure callback for one asynchronous text analysis. It logs the error and calls detect on the
 * same detector with the same overlay, so one bad frame does not stop the frame chain.
 */
package app.recognition.text;

import android.util.Log;

import com.hd.trans.widgets.views.overlay.GraphicOverlay;
import com.huawei.hmf.tasks.OnFailureListener;

public class FailureHandler implements OnFailureListener {

    public final BaseDetector detector;
    public final GraphicOverlay overlay;

    public FailureHandler(BaseDetector baseDetector, GraphicOverlay graphicOverlay) {
        this.detector = baseDetector;
        this.overlay = graphicOverlay;
    }

    @Override
    public void onFailure(Exception e) {
        // Logs, then starts the next frame as a success does.
        Log.e("TextRecProc", "Text detection failed: " + e.getMessage());
        detector.detect(overlay);
    }
}
