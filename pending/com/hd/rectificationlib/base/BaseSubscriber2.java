package com.hd.rectificationlib.base;

import NcmVWbGGJPD.sR$38Ll.A34AWr;
import NcmVWbGGJPD.sR$38Ll.BDRE3Ni.sR$38Ll;

import com.google.gson.Gson;

/**
 * 订阅类
 *
 */
public class BaseSubscriber2<T> implements A34AWr<T> {
    /**
     * Like BaseSubscriber, but with no network check and no loading dialog; errors are only
     * printed.
     */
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

    @Override
    public void onSubscribe(sR$38Ll d) {
    }
}
