/*
 * Builds one HTTP client with header logging, the shared JSON headers of HeaderInterceptor and
 * 30-second durations. It uses that client with the base URL from UrlConstant to create the
 * `retrofit` object and the DownloadService proxy, and callers reach both through
 * SingletonHolder.INSTANCE.
 */
package app.permission2;

import QmJoZBmj.tCziWOGs_2;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;

import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.download.DownloadService;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    public Eo5xaiN6X$Sg_2 retrofit;
    public DownloadService downloadService;

    /**
     * Private, so the only instance is the one SingletonHolder creates; the base URL is read once
     * here, so a later change in UrlConstant does not reach this client.
     */
    private ApiClient() {
        // 创建 HttpLoggingInterceptor 实例
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        /**
         * HEADERS: 记录请求和响应的行和头。
         */
        loggingInterceptor.n7qSfU3p2CC(HttpLoggingInterceptor.Level.HEADERS);

        HeaderInterceptor headerInterceptor = HeaderInterceptor.INSTANCE;

        // 创建 OkHttpClient 实例
        tCziWOGs_2.yto4xR4cUoA clientBuilder = new tCziWOGs_2.yto4xR4cUoA();
        clientBuilder.yto4xR4cUoA(loggingInterceptor);
        clientBuilder.yto4xR4cUoA(headerInterceptor);
        clientBuilder.$Hyh0Y0PoKug = true;
        clientBuilder.n7qSfU3p2CC(30, TimeUnit.SECONDS);
        mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.Afw_amg.DVJYFsBr(30, TimeUnit.SECONDS);
        clientBuilder.mY$kA9L(30, TimeUnit.SECONDS);
        tCziWOGs_2 client = new tCziWOGs_2(clientBuilder);
        Eo5xaiN6X$Sg_2._38Ll retrofitBuilder = new Eo5xaiN6X$Sg_2._38Ll();
        retrofitBuilder.n7qSfU3p2CC(client);
        retrofitBuilder.yto4xR4cUoA(UrlConstant.getBaseUrl());
        mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.Afw_amg.Oed0nLkv8A.add(Rk7IF75w5ctl.dXRmcNkL.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA());
        mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.yto4xR4cUoA.Afw_amg.DVJYFsBr.add(Rk7IF75w5ctl.OKTKYZKwVq.yto4xR4cUoA.$Hyh0Y0PoKug.sR$38Ll());
        retrofit = retrofitBuilder.sR$38Ll();
        downloadService = retrofit.sR$38Ll(DownloadService.class);
    }

    /**
     * The JVM initialises this holder on first access to INSTANCE, so the constructor runs lazily
     * and exactly once even with concurrent callers.
     */
    public static class SingletonHolder {
        public static final ApiClient INSTANCE = new ApiClient();
    }
}
