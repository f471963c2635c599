package app.permission;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.RBl3S0Q0_2;
import QmJoZBmj.tCziWOGs_2;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;
import Rk7IF75w5ctl.OKTKYZKwVq.yto4xR4cUoA.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.dXRmcNkL.yto4xR4cUoA.yto4xR4cUoA;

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
         * The holder class creates the instance on first access, and JVM class initialization
         * makes that thread-safe.
         */
        public static final NetworkClient instance = new NetworkClient();
    }

    // V4接口的服务实例
    public AiTransService aiTransService;
    // 翻译接口的服务实例
    public TransitionNewApi transitionApi;

    // 添加Retrofit引用
    public Eo5xaiN6X$Sg_2 translationRetrofit;  // 翻译接口
    public Eo5xaiN6X$Sg_2 v4Retrofit;  // V4接口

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
        // BODY logs full request and response bodies on both clients.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // 创建统一的拦截器
        QmJoZBmj.Eo5xaiN6X$Sg_2 headerInterceptor =
                NetworkClient::addHeadersAndProceed;

        // 为翻译接口创建OkHttpClient
        tCziWOGs_2.yto4xR4cUoA translationBuilder = new tCziWOGs_2.yto4xR4cUoA();
        translationBuilder.yto4xR4cUoA(interceptor);
        translationBuilder.yto4xR4cUoA(headerInterceptor);
        translationBuilder.$Hyh0Y0PoKug = true;
        translationBuilder.n7qSfU3p2CC(30, TimeUnit.SECONDS);
        translationBuilder.DVJYFsBr(30, TimeUnit.SECONDS);
        translationBuilder.mY$kA9L(30, TimeUnit.SECONDS);
        tCziWOGs_2 translationClient = new tCziWOGs_2(translationBuilder);

        // 为V4接口创建OkHttpClient
        tCziWOGs_2.yto4xR4cUoA v4builder = new tCziWOGs_2.yto4xR4cUoA();
        v4builder.yto4xR4cUoA(interceptor);
        v4builder.yto4xR4cUoA(headerInterceptor);
        v4builder.$Hyh0Y0PoKug = true;
        v4builder.n7qSfU3p2CC(30, TimeUnit.SECONDS);
        // This is the only setting where the two clients differ: 180 seconds here instead of 30.
        v4builder.DVJYFsBr(180, TimeUnit.SECONDS);
        v4builder.mY$kA9L(30, TimeUnit.SECONDS);
        tCziWOGs_2 v4Client = new tCziWOGs_2(v4builder);

        // 创建翻译接口的Retrofit实例
        Eo5xaiN6X$Sg_2._38Ll translationBuilder_retrofit = new Eo5xaiN6X$Sg_2._38Ll();
        translationBuilder_retrofit.n7qSfU3p2CC(translationClient);
        // The base URL is read only when initClients runs. A later change in UrlConstant does not
        // reach this singleton unless initClients is called again.
        translationBuilder_retrofit.yto4xR4cUoA(UrlConstant.getTranslationApiUrl());
        {
        yto4xR4cUoA callAdapterFactory = yto4xR4cUoA.yto4xR4cUoA();
        translationBuilder_retrofit.Oed0nLkv8A.add(callAdapterFactory);
        $Hyh0Y0PoKug converterFactory = $Hyh0Y0PoKug.sR$38Ll();
        translationBuilder_retrofit.DVJYFsBr.add(converterFactory);
    }
        translationRetrofit = translationBuilder_retrofit.sR$38Ll();
        transitionApi = translationRetrofit.sR$38Ll(TransitionNewApi.class);

        // 创建V4接口的Retrofit实例
        Eo5xaiN6X$Sg_2._38Ll v4builder_retrofit = new Eo5xaiN6X$Sg_2._38Ll();
        v4builder_retrofit.n7qSfU3p2CC(v4Client);
        v4builder_retrofit.yto4xR4cUoA(UrlConstant.getV4ApiUrl());
        {
        yto4xR4cUoA callAdapterFactory = yto4xR4cUoA.yto4xR4cUoA();
        v4builder_retrofit.Oed0nLkv8A.add(callAdapterFactory);
        $Hyh0Y0PoKug converterFactory = $Hyh0Y0PoKug.sR$38Ll();
        v4builder_retrofit.DVJYFsBr.add(converterFactory);
    }
        v4Retrofit = v4builder_retrofit.sR$38Ll();
        aiTransService = v4Retrofit.sR$38Ll(AiTransService.class);

    }

    /**
     * 统一的请求头拦截器方法
     */
    public static $_NYouzqZ6qX_2 addHeadersAndProceed(QmJoZBmj.Eo5xaiN6X$Sg_2.yto4xR4cUoA chain) throws IOException {
        // 获取原始请求
        RBl3S0Q0_2 originalRequest = chain.yto4xR4cUoA();
        RBl3S0Q0_2.yto4xR4cUoA requestBuilder = new RBl3S0Q0_2.yto4xR4cUoA(originalRequest);

        // 添加请求头
        requestBuilder.yto4xR4cUoA("X-Product", String.valueOf(TransInit.getProductId())); // 添加产品ID
        requestBuilder.yto4xR4cUoA("X-Channel", String.valueOf(TransInit.getChannel())); // 添加渠道
        requestBuilder.yto4xR4cUoA("Accept", "application/json");
        // Content-Type is added to every request, including ones without a body.
        requestBuilder.yto4xR4cUoA("Content-Type", "application/json; charset=utf-8");
        requestBuilder.yto4xR4cUoA("Charset", "UTF-8");
        requestBuilder.yto4xR4cUoA("Connection", "Keep-Alive");
        requestBuilder.$Hyh0Y0PoKug(originalRequest.n7qSfU3p2CC_3, originalRequest.DVJYFsBr_3);
        return chain.sR$38Ll(requestBuilder.sR$38Ll());
    }

}
