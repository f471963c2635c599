/*
 * Receives InputStream events from an RxJava source, but every callback body is empty, so each
 * subscription, item, error and completion passes with no effect.
 */
package com.hd.trans.network.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

public class DownloadObserver implements Observer<InputStream> {

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(InputStream inputStream) {

    }
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
