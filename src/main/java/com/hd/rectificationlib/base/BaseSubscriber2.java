/*
 * Works like BaseSubscriber but with no network check and no loading dialog: it only prints errors
 * and keeps the latest item as JSON.
 */
package com.hd.rectificationlib.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;

/**
 * 订阅类
 *
 */
public class BaseSubscriber2<T> implements Observer<T> {
    private String stringjson = "";
    @Override
    public void onComplete() {
        //获取数据成功
    }

    @Override
    public void onError(Throwable e) {
        //获取数据失败
        e.printStackTrace();
    }



    @Override
    public void onNext(T data) {
        Gson gson = new Gson();
        stringjson = gson.toJson(data);
    }

    /**
     * The Disposable is not stored, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }
}
