/*
 * Carries a voice level and its maximum to the recognition component's callback when run.
 */
package app.recognition.task;

import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.component.RecognitionCallBack;

public final class VoiceChangedTask implements Runnable {
    public final HdRecognitionComponent component;
    public final int level, max;

    public VoiceChangedTask(HdRecognitionComponent component, int level, int max) {
        this.component = component;
        this.level = level;
        this.max = max;
    }

    @Override
    public final void run() {
        RecognitionCallBack callBack = component.callBack;
        // Skipped when no callback is set or the component has stopped, so level updates arriving
        // after a stop are dropped.
        if (callBack != null && !component.stopped)
            callBack.onVoiceChanged(level, max);
    }
}
