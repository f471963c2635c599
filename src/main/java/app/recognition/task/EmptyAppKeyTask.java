/*
 * Reports a recognition failure to the component's callback with a fixed empty-app-key message and
 * code 401.
 */
package app.recognition.task;

import com.hd.trans.ui.component.HdRecognitionComponent;

public final class EmptyAppKeyTask implements Runnable {
    public final HdRecognitionComponent component;

    public EmptyAppKeyTask(HdRecognitionComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        component.callBack.onRecognitionFailed(
                "Empty Ali AppKey",
                401
        );
    }
}
