package com.hd.trans.network.download;

import NcmVWbGGJPD.sR$38Ll.A34AWr;
import NcmVWbGGJPD.sR$38Ll.BDRE3Ni.sR$38Ll;

import java.io.InputStream;

/**
 * Every callback is empty, so the subscription, stream, errors and completion are all ignored.
 */
public class DownloadObserver implements A34AWr<InputStream> {

    @Override
    public void onSubscribe(sR$38Ll disposable) {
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
