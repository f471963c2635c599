/*
 * Builds one Retrofit instance on an OkHttp client with header logging, JSON headers, connection
 * retry and 30-second timeouts, and exposes a DownloadService created from it. InstanceHolder
 * supplies a shared instance, created when that holder class is first loaded.
 */
package app.permission;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.download.DownloadService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    public Retrofit retrofit;
    public DownloadService downloadService;

    public ApiClient() {
        initRetrofit();
    }

    public final void initRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS level logs request and response lines and headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        Interceptor headerInterceptor = ApiClient::addJsonHeaders;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the logger sees each request before
        // addJsonHeaders adds its headers.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // The base URL is read only when initRetrofit runs, and every relative service path
        // resolves against it.
        retrofitBuilder.baseUrl(UrlConstant.getBaseUrl());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();

        downloadService = retrofit.create(DownloadService.class);

    }

    public static Response addJsonHeaders(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values.
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
        requestBuilder.addHeader("Charset", "UTF-8");
        requestBuilder.addHeader("Connection", "Keep-Alive");

        // Keeps the original method and body; only the headers differ from the incoming request.
        requestBuilder.method(request.method(), request.body());

        return chain.proceed(requestBuilder.build());
    }

    public static class InstanceHolder {
        /**
         * The JVM initialises this on first access to InstanceHolder; the public constructor still
         * allows separate instances.
         */
        public static final ApiClient instance = new ApiClient();
    }

}
