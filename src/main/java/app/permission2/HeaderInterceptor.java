/*
 * Rewrites each outgoing request with fixed Accept, Content-Type, Charset and Connection headers,
 * then passes it down the chain; it holds no state, so one shared INSTANCE serves all uses.
 */
package app.permission2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 添加公共请求头的拦截器
 */


public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // 创建包含公共请求头的新 Request
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // header() replaces any value already set on the request under the same name, so earlier
        // values for these four headers are overwritten.
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("Content-Type", "application/json; charset=utf-8");
        requestBuilder.header("Charset", "UTF-8");
        requestBuilder.header("Connection", "Keep-Alive");
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        Request newRequest = requestBuilder.build();

        // 继续请求
        return chain.proceed(newRequest);
    }
}
