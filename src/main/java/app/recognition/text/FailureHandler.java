package app.recognition.text;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;

public class FailureHandler implements OnFailureListener {

    public final BaseDetector detector;

    public FailureHandler(BaseDetector baseDetector) {
        this.detector = baseDetector;
    }

    @Override
    public void onFailure(Exception e) {
        // Only logs. detect is not called again here, so no further frame starts from a failure.
        Log.e("TextRecProc", "Text detection failed: " + e.getMessage());
    }
}
