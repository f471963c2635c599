/*
 * Adapts an RxJava stream of DataResponse items to a three-way ResultCallback. onNext routes each
 * item by its own success and token-invalid checks, and onError turns transport and HTTP
 * exceptions into a numeric code plus a user-facing message. Exceptions thrown by the callback are
 * caught and printed rather than passed to the stream. AliTokenManager and TimeSyncCallback
 * receive their results through it.
 */
package app.network.callback;

import io.reactivex.observers.DisposableObserver;

import android.util.Log;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.MyHttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ResultObserver<T extends DataResponse> extends DisposableObserver<T> {

    public ResultCallback<T> callback;

    public ResultObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        // The first matching exception type decides the code. Timeouts and refused connections
        // report 8989; certificate, DNS and unclassified failures report 500; HTTP failures report
        // the server's own code or the status code.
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
                    // First tries to read the error response as a MyHttpException; if that throws,
                    // flag stays false and the status picks a fixed message. For example, a 404
                    // whose body cannot be read gives onError(404, the not-found message).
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
            // Runs on every path, including when the callback itself threw.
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
                // Success is checked before token invalidity, so a response that passes both
                // checks only reaches onResponse.
                if (t.isResponseSuccess()) {
                    callback.onResponse(t);
                } else if (t.isTokenInvalid()) {
                    callback.onTokenInvalid(t.getMessage());
                } else {
                    callback.onError(t.getCode(), t.getMessage());
                }
            } else {
                // A null item is reported as code 500 with a parse-failure message.
                callback.onError(500, "数据解析失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static interface ResultCallback<T>{
        void onResponse(T result);

        void onTokenInvalid(String msg);

        void onError(int code, String msg);
    }
}
