/*
 * Turns the events of an RxJava subscription into calls on a NetCallBack. Errors are mapped by
 * exception type to a numeric code and a short Chinese message. HTTP errors are first read through
 * MyHttpException and otherwise mapped by status code. An emitted DataResponse, or a
 * MultDataResponse wrapping one, is routed by its success and token-invalid flags, and any other
 * item goes straight to onResponse. Exceptions thrown by the callback inside onNext and onError
 * are caught and printed, not passed on.
 */
package com.hd.trans.network;

import io.reactivex.observers.DisposableObserver;

import android.util.Log;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MultDataResponse;
import com.hd.trans.network.bean.MyHttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class MultNetDisposableObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "NetDisposableObserver";

    /**
     * Each emitted item leads to exactly one of onResponse, onError or onTokenInvalid, unless the
     * callback throws first.
     */
    public interface NetCallBack {

        void onResponse(Object data);

        void onError(int code, String error);

        void onTokenInvalid(String error);

        void onComplete();
    }

    /**
     * 网络连接回调
     */
    private NetCallBack netCallBack;

    /**
     * netCallBack must be non-null, because every handler calls it and onComplete has no catch
     * around that call.
     */
    public MultNetDisposableObserver(NetCallBack netCallBack) {
        this.netCallBack = netCallBack;
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "onComplete.............................");
        this.netCallBack.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Timeout and connect failures share code 8989, while SSL, DNS and unmatched failures
            // all use 500.
            if (e instanceof SocketTimeoutException) {
                this.netCallBack.onError(8989, "请求超时");
            } else if (e instanceof ConnectException) {
                this.netCallBack.onError(8989, "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                this.netCallBack.onError(500, "安全证书异常");
            } else if (e instanceof MyHttpException) {
                MyHttpException httpException = (MyHttpException) e;
                this.netCallBack.onError(httpException.code(), httpException.message());
            } else if (e instanceof HttpException) {
                boolean isErrorBody = false;
                // If building MyHttpException from the response throws, or the callback it feeds
                // throws, isErrorBody stays false and the status mapping below runs instead.
                try {
                    MyHttpException myHttpException = new MyHttpException(((HttpException) e).response());
                    this.netCallBack.onError(myHttpException.code(), myHttpException.message());
                    isErrorBody = true;
                } catch (Exception exp) {
                    // ignore
                }

                if (!isErrorBody) {
                    HttpException httpException = (HttpException) e;
                    int code = httpException.code();
                    // Example: a 504 gets the network-check message, a 404 the missing-address
                    // message, and any other status such as 502 the server-error message, each
                    // with that status as the code.
                    if (code == 504) {
                        this.netCallBack.onError(code, "网络异常，请检查您的网络状态");
                    } else if (code == 404) {
                        this.netCallBack.onError(code, "请求的地址不存在");
                    } else {
                        this.netCallBack.onError(code, "服务器异常");
                    }
                }
            } else if (e instanceof UnknownHostException) {
                this.netCallBack.onError(500, "域名解析失败");
            } else {
                this.netCallBack.onError(500, "error:" + e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // This runs in every case, even when the callback threw, so each error is logged here.
            Log.e(TAG, "error:" + e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        try {
            if (t != null) {
                if (t instanceof DataResponse) {
                    DataResponse dataResponse = (DataResponse) t;
                    // The success test comes before the token test, so a response flagged as both
                    // counts as a success.
                    if (dataResponse.isResponseSuccess()) {
                        this.netCallBack.onResponse(t);
                    } else if (dataResponse.isTokenInvalid()) {
                        this.netCallBack.onTokenInvalid(dataResponse.getMessage());
                    } else {
                        this.netCallBack.onError(dataResponse.getCode(), dataResponse.getMessage());
                    }
                } else if (t instanceof MultDataResponse) {
                    MultDataResponse multDataResponse = (MultDataResponse) t;
                    // The wrapped DataResponse decides the outcome, but on success the whole
                    // MultDataResponse, not info, is passed to onResponse.
                    DataResponse info = multDataResponse.getDataResponse();
                    if (info != null) {
                        if (info.isResponseSuccess()) {
                            this.netCallBack.onResponse(t);
                        } else if (info.isTokenInvalid()) {
                            this.netCallBack.onTokenInvalid(info.getMessage());
                        } else {
                            this.netCallBack.onError(info.getCode(), info.getMessage());
                        }
                    } else {
                        this.netCallBack.onError(500, "数据解析失败");
                    }
                } else {
                    this.netCallBack.onResponse(t);
                }
            } else {
                // A null item and a MultDataResponse without an inner response both give code 500.
                this.netCallBack.onError(500, "数据解析失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
