/*
 * Supplies one shared transformer that moves subscription work onto the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.hd.trans.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 这样就可以实现在不同场景的线程切换的时候达到代码复用的目的
 *
 */

public class RxSchedulers {
    @SuppressWarnings("all")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // The unchecked cast holds because the transformer only changes threads, never item types.
        // Use it as observable.compose(RxSchedulers.applySchedulers()).
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    public static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());//这里可以定制多种线程切换方式
        }
    };

}
