/*
 * Applies the same exception-to-code mapping as ResultObserver, but to items of any type. onNext
 * hands every non-null item straight to onResponse with no success or token check, so callers must
 * inspect the payload themselves. SimpleCallback has only two outcomes, response and error.
 */
package app.network.callback;

import io.reactivex.observers.DisposableObserver;

import android.util.Log;

import com.hd.trans.network.bean.MyHttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class SimpleObserver<T> extends DisposableObserver<T> {

    public SimpleCallback<T> callback;

    public SimpleObserver(SimpleCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        // The codes match ResultObserver: 8989 for timeouts and refused connections, 500 for
        // certificate, DNS and unclassified failures, and otherwise the server-supplied code or
        // the HTTP status.
        try {
            if (e instanceof SocketTimeoutException) {
                callback.onError(8989, "请求超时");
            } else if (e instanceof ConnectException) {
                callback.onError(8989, "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                callback.onError(500, "安全证书异常");
            } else if(e instanceof MyHttpException){
                MyHttpException httpException=(MyHttpException)e;
                callback.onError(httpException.code(),httpException.message());
            } else if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                boolean flag = false;
                try {
                    // If building MyHttpException from the response throws, flag stays false and
                    // the fallback below picks a message by status: 504, 404, or anything else as
                    // a generic server error.
                    MyHttpException httpException=new MyHttpException(exception.response());
                    callback.onError(httpException.code(),httpException.message());
                    flag = true;
                } catch (Exception ee) {
                    flag = false;
                }
                if (!flag) {
                    int code = exception.code();
                    if (code == 504) {
                        callback.onError(code,"网络异常，请检查您的网络状态");
                    } else if (code == 404) {
                        callback.onError(code,"请求的地址不存在");
                    } else {
                        callback.onError(code,"服务器异常");
                    }
                }
            } else if (e instanceof UnknownHostException) {
                callback.onError(500, "域名解析失败");
            } else {
                callback.onError(500, "error:" + e.getMessage());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Always logged, even when the callback itself threw.
            Log.e("NetDisposableObserver", "error:" + e.getMessage());
        }

    }

    @Override
    public void onComplete() {
        Log.i("NetDisposableObserver", "onComplete.............................");
    }

    @Override
    public void onNext(T t) {
        try {
            if (t != null) {
                callback.onResponse(t);
            } else {
                // Null items use code 110 here, unlike the 500 that ResultObserver reports.
                callback.onError(110, "数据解析失败");
            }

        } catch (Exception e) {
            // Exceptions thrown by the callback are printed and not passed on to the stream.
            e.printStackTrace();
        }

    }

    public abstract static class SimpleCallback<T> {
        public abstract void onResponse(T t);

        public abstract void onError(int code,String msg);
    }

}
