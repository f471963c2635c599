/*
 * Builds one Retrofit instance per repository so that service interfaces such as ApiService can be
 * called. It uses an OkHttp client with 30-second connect, read and write timeouts, Gson for
 * bodies and the RxJava2 adapter so endpoints return Observables. getService turns an interface
 * into a working client.
 */
package com.hd.rectificationlib.repository;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

/**
 * 网络请求类
 */
public class BaseRemoteRepository {
    /**
     * 使用BaseRemoteRepository作为基类的类必须是AppCompatActivity
     */
    private final AppCompatActivity activity;


    private Retrofit retrofit;

    public BaseRemoteRepository(AppCompatActivity activity, String url) {
        this.activity = activity;


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        Retrofit.Builder builder1 =new Retrofit.Builder();
        builder1.client(client);
        // If the base URL has a path, it must end in "/" or Retrofit throws. Relative paths like
        // api/v4/memprofile are resolved against it.
        builder1.baseUrl(url);
        GsonConverterFactory responseConverterFactory = GsonConverterFactory.create();
        builder1.addConverterFactory(responseConverterFactory);

        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
        builder1.addCallAdapterFactory(adapterFactory);

        retrofit = builder1.build();

    }

    /**
     * Each call creates a new proxy, but all proxies share this repository's client and
     * converters.
     */
    public final <S> S getService(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * onFailure receives an int error type.
     */
    public interface GeneralCallback {
        /**
         * @param what 错误类型
         */
        void onFailure(int what);


        void onSucceed();
    }

}
