/*
 * An RxJava observer that passes offline-translation results to a Listener. It forwards completion
 * and errors directly. Items are passed on only when they are OfflineTransBean instances, and null
 * items are ignored.
 */
package app.offline;

import io.reactivex.observers.DisposableObserver;

import org.jetbrains.annotations.NotNull;

public class OfflineObserver<T> extends DisposableObserver<T> {

    /**
     * Receives the results of an offline translation.
     */
    public interface Listener {
        void onNext(OfflineTransBean bean);
        void onError(Throwable throwable);
        void onComplete();
    }

    public final Listener listener;

    public OfflineObserver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onComplete();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        listener.onError(e);
    }

    @Override
    public void onNext(@NotNull T t) {
        try {
            if (t == null) {
                return;
            }
            // Items of any other type are dropped silently.
            if (t instanceof OfflineTransBean) {
                OfflineTransBean bean = ((OfflineTransBean) t);
                listener.onNext(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
