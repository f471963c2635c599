/*
 * RxJava observer that puts each emitted result list into the voice screen's adapter. It then
 * shows either the empty layout or the send button, depending on whether the list has items.
 */
package app.translate.core.ui.tools.home;

import android.view.View;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

// 独立的 RxJava Subscriber
public class ResultListSubscriber extends DisposableObserver {
    public final VoiceHomeTwoNewActivity activity;

    public ResultListSubscriber(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        List resultBeans = (List) o;
        // The adapter gets the list before the null check, so a null emission is also passed to
        // setNewInstance.
        activity.resultAdapter.setNewInstance(resultBeans);
        if (resultBeans == null || resultBeans.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        } else {
            resultBeans.size();
            activity.emptyLayout.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors and completion are ignored, so a failed stream leaves the last shown list and
     * visibility as they were.
     */
    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
