/*
 * Builds two Retrofit stacks at construction, one for the translation API and one for the V4 API,
 * and exposes their typed service proxies through a process-wide instance. Both OkHttp clients
 * share a logging interceptor and a header interceptor and differ only in read timeout. Base URLs
 * are read from UrlConstant once, inside initClients, so later changes to them apply only if
 * initClients runs again.
 */
package app.permission;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.apiService.AiTransService;
import com.hd.trans.network.apiService.TransitionNewApi;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.ui.base.TransInit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 持有Retrofit和OkHttp客户端的单例类
 * 支持两种不同的服务器配置：
 * 1. 翻译接口 - 使用translationClient
 * 2. V4接口 - 使用v4Client
 */

public class NetworkClient {
    // 单例模式实现
    public static class InstanceHolder {
        /**
         * The instance is built when getInstance first touches this holder class, and JVM class
         * initialization makes that creation happen once across threads.
         */
        public static final NetworkClient instance = new NetworkClient();
    }

    // V4接口的服务实例
    public AiTransService aiTransService;
    // 翻译接口的服务实例
    public TransitionNewApi transitionApi;

    // 添加Retrofit引用
    public Retrofit translationRetrofit;  // 翻译接口
    public Retrofit v4Retrofit;  // V4接口

    public static NetworkClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each construction, and any later call to initClients, replaces all four public fields with
     * fresh clients and services.
     */
    public NetworkClient() {
        initClients();
    }


    /**
     * 初始化网络客户端
     * 创建翻译接口和V4接口的客户端实例
     */
    public final void initClients() {
        // 创建日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged on both clients, in a debuggable build only.
        interceptor.setLevel(RetrofitManager.logLevel());

        // 创建统一的拦截器
        Interceptor headerInterceptor =
                NetworkClient::addHeadersAndProceed;

        // 为翻译接口创建OkHttpClient
        OkHttpClient.Builder translationBuilder = new OkHttpClient.Builder();
        translationBuilder.addInterceptor(interceptor);
        // Interceptors run in the order they are added, so the logger sees each request before the
        // product and channel headers are attached.
        translationBuilder.addInterceptor(headerInterceptor);
        translationBuilder.retryOnConnectionFailure(true);
        translationBuilder.connectTimeout(30, TimeUnit.SECONDS);
        translationBuilder.readTimeout(30, TimeUnit.SECONDS);
        translationBuilder.writeTimeout(30, TimeUnit.SECONDS);
        OkHttpClient translationClient = translationBuilder.build();

        // 为V4接口创建OkHttpClient
        OkHttpClient.Builder v4builder = new OkHttpClient.Builder();
        v4builder.addInterceptor(interceptor);
        v4builder.addInterceptor(headerInterceptor);
        v4builder.retryOnConnectionFailure(true);
        v4builder.connectTimeout(30, TimeUnit.SECONDS);
        // Reads on the V4 client may take 180 seconds, against 30 on the translation client.
        v4builder.readTimeout(180, TimeUnit.SECONDS);
        v4builder.writeTimeout(30, TimeUnit.SECONDS);
        OkHttpClient v4Client = v4builder.build();

        // 创建翻译接口的Retrofit实例
        Retrofit.Builder translationBuilder_retrofit = new Retrofit.Builder();
        translationBuilder_retrofit.client(translationClient);
        translationBuilder_retrofit.baseUrl(UrlConstant.getTranslationApiUrl());
        translationBuilder_retrofit.addConverterFactory(GsonConverterFactory.create());
        translationBuilder_retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        translationRetrofit = translationBuilder_retrofit.build();
        transitionApi = translationRetrofit.create(TransitionNewApi.class);

        // 创建V4接口的Retrofit实例
        Retrofit.Builder v4builder_retrofit = new Retrofit.Builder();
        v4builder_retrofit.client(v4Client);
        v4builder_retrofit.baseUrl(UrlConstant.getV4ApiUrl());
        v4builder_retrofit.addConverterFactory(GsonConverterFactory.create());
        v4builder_retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        v4Retrofit = v4builder_retrofit.build();
        aiTransService = v4Retrofit.create(AiTransService.class);

    }

    /**
     * 统一的请求头拦截器方法
     */
    public static Response addHeadersAndProceed(Interceptor.Chain chain) throws IOException {
        // 获取原始请求
        Request originalRequest = chain.request();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers, such as Accept, ends up with two values.
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // 添加请求头
        requestBuilder.addHeader("X-Product", String.valueOf(TransInit.getProductId())); // 添加产品ID
        requestBuilder.addHeader("X-Channel", String.valueOf(TransInit.getChannel())); // 添加渠道
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("Charset", "UTF-8");
        requestBuilder.addHeader("Connection", "Keep-Alive");
        // Re-applies the original method and body, so the outgoing request differs from the
        // incoming one only by the added headers.
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        return chain.proceed(requestBuilder.build());
    }

}
