/*
 * Builds seven Retrofit service proxies once per process and hands them out through getters on a
 * lazily created singleton. Two OkHttp builders back them. The shared builder adds logging,
 * product and channel headers, and, when an application context exists, a disk cache and persisted
 * cookies; it serves the general, config, V4 and cloud-control services. The plainer builder from
 * initTranslationOKHTTP serves the translation, new-translation and speech-recognition services.
 * Both builders use the same timeouts and retry setting.
 */
package com.hd.trans.network;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.hd.trans.network.apiService.ApiService;
import com.hd.trans.network.apiService.CloudControlService;
import com.hd.trans.network.apiService.ConfigService;
import com.hd.trans.network.apiService.SpeechRecognitionApi;
import com.hd.trans.network.apiService.TransitionApi;
import com.hd.trans.network.apiService.TransitionNewApi;
import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.apiService.V4ApiService;
import com.hd.trans.ui.base.TransInit;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.squareup.moshi.Moshi;

import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitManager {

    /**
     * Connect timeout is 15 seconds; read and write allow 30 seconds each. Both OkHttp builders
     * use these values.
     */
    private static final long CONNECT_TIMEOUT = 15;
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile RetrofitManager sInstance;

    /** Bodies are logged only in a debuggable build. */
    public static HttpLoggingInterceptor.Level logLevel() {
        Context context = TransInit.getTransApplicationContext();
        // A null context counts as non-debuggable, so nothing is logged before TransInit supplies
        // a context. The level is read once per interceptor at construction, not per request.
        boolean debuggable = context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * Stays null until initTranslationOKHTTP runs; the constructor calls it before any
     * translation-side builder reads this field.
     */
    private OkHttpClient.Builder translationOkhttp ;
    /**
     * The field initializer for okHttpBuilder runs before this body, so the builder already exists
     * when interceptors are added here.
     */
    private RetrofitManager() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(logLevel());
        // This logger is added before the header interceptor, so it sees each request before
        // X-Product and X-Channel are attached, and those headers will not appear in its output.
        okHttpBuilder.addInterceptor(logInterceptor);
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // addHeader appends rather than replaces, so a request that already carries
                // X-Product or X-Channel ends up with two values. Method and body are passed
                // through unchanged.
                Request newRequest = original.newBuilder()
                        .addHeader("X-Product",String.valueOf(TransInit.getProductId()))
                        .addHeader("X-Channel",String.valueOf(TransInit.getChannel()))
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(newRequest);
            }
        });
        // Without an application context there is no cache directory or SharedPreferences, so
        // these clients run with no disk cache and no cookie persistence.
        if (!(TransInit.getTransApplicationContext()==null)){
            PersistentCookieJar cookieJar = new PersistentCookieJar(
                    new SetCookieCache(),
                    new SharedPrefsCookiePersistor(TransInit.getTransApplicationContext()));
            // Responses are cached under cacheDir/HttpCache, capped at 100 * 1024 * 1024 =
            // 104857600 bytes.
            Cache cache = new Cache(new File(TransInit.getTransApplicationContext().getCacheDir(), "HttpCache"), 100 * 1024 * 1024);
            OkHttpClient.Builder b = okHttpBuilder.cache(cache);
            b.cookieJar(cookieJar);
        }


        okHttpBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

        // Lets OkHttp silently retry a request after a connection-level failure before reporting
        // an error.
        okHttpBuilder.retryOnConnectionFailure(true);


        Retrofit.Builder builder = new Retrofit.Builder();
        // Each build() call below makes a separate OkHttpClient from the builder's current
        // settings. All settings must therefore be applied before this line.
        builder.client(okHttpBuilder.build());
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(rxJavaCallAdapterFactory);
        builder.baseUrl(UrlConstant.getBaseUrl());
        retrofit = builder.build();
        apiService = retrofit.create(ApiService.class);


        Retrofit.Builder configBuilder = new Retrofit.Builder();
        configBuilder.client(okHttpBuilder.build());
        GsonConverterFactory configConverterFactory = GsonConverterFactory.create();
        configBuilder.addConverterFactory(configConverterFactory);
        RxJava2CallAdapterFactory configRxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        configBuilder.addCallAdapterFactory(configRxJavaCallAdapterFactory);
        configBuilder.baseUrl(UrlConstant.getBaseConfigUrl());
        configRetrofit = configBuilder.build();
        configService = configRetrofit.create(ConfigService.class);


        Retrofit.Builder v4ApiBuilder = new Retrofit.Builder();
        v4ApiBuilder.client(okHttpBuilder.build());
        GsonConverterFactory v4ApiFactory = GsonConverterFactory.create();
        v4ApiBuilder.addConverterFactory(v4ApiFactory);
        RxJava2CallAdapterFactory v4RxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
        v4ApiBuilder.addCallAdapterFactory(v4RxJavaCallAdapterFactory);
        v4ApiBuilder.baseUrl(UrlConstant.getV4ApiUrl());
        v4ApiService = v4ApiBuilder.build().create(V4ApiService.class);


        Retrofit.Builder cloudBuilder = new Retrofit.Builder();
        cloudBuilder.client(okHttpBuilder.build());
        GsonConverterFactory cloudConverterFactory = GsonConverterFactory.create();
        cloudBuilder.addConverterFactory(cloudConverterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        cloudBuilder.addCallAdapterFactory(callAdapterFactory);
        cloudBuilder.baseUrl(UrlConstant.getCloudServiceUrl());
        // This local shadows the retrofit field, so the field keeps the general ApiService
        // instance built above.
        Retrofit retrofit = cloudBuilder.build();
        cloudControlService = retrofit.create(CloudControlService.class);

        // Must run before translationOkhttp is read on the next lines, or this constructor would
        // throw a NullPointerException.
        initTranslationOKHTTP();
        // translation service
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.client(translationOkhttp.build());

        Moshi moshi = new Moshi.Builder().build();
        // Only Moshi is registered here and no RxJava call adapter is added, so TransitionApi
        // methods cannot return RxJava types, unlike the other services.
        builder2.addConverterFactory(MoshiConverterFactory.create(moshi));
        builder2.baseUrl(UrlConstant.getBaseUrl());
        transitionRetrofit = builder2.build();
        transitionApi = transitionRetrofit.create(TransitionApi.class);


        // translation new service
        Retrofit.Builder newTransitionBuilder = new Retrofit.Builder();
        // Reuses the translation builder, so this client gets no product headers, cache or
        // cookies.
        newTransitionBuilder.client(translationOkhttp.build());
        GsonConverterFactory newTransitionFactory = GsonConverterFactory.create();
        newTransitionBuilder.addConverterFactory(newTransitionFactory);
        RxJava2CallAdapterFactory newTransitionAdapterFactory = RxJava2CallAdapterFactory.create();
        newTransitionBuilder.addCallAdapterFactory(newTransitionAdapterFactory);
        newTransitionBuilder.baseUrl(UrlConstant.getTranslationApiUrl());
        transitionNewRetrofit = newTransitionBuilder.build();
        transitionNewApi = transitionNewRetrofit.create(TransitionNewApi.class);

        // 语音识别
        Retrofit.Builder speechRecognition = new Retrofit.Builder();
        speechRecognition.client(translationOkhttp.build());
        GsonConverterFactory speechRecognitionFactory = GsonConverterFactory.create();
        speechRecognition.addConverterFactory(speechRecognitionFactory);
        RxJava2CallAdapterFactory speechRecognitionAdapterFactory = RxJava2CallAdapterFactory.create();
        speechRecognition.addCallAdapterFactory(speechRecognitionAdapterFactory);
        speechRecognition.baseUrl(UrlConstant.getVoiceUrlUrl());
        speechRetrofit = speechRecognition.build();
        speechRetrofitApi = speechRetrofit.create(SpeechRecognitionApi.class);



    }

    /**
     * The first caller pays for building all clients and services; later calls only read the
     * volatile field.
     */
    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    private Retrofit retrofit;
    /**
     * Initialized at declaration so it already exists when the constructor body starts. Cache,
     * cookie jar, interceptors and timeouts are all applied to this one builder.
     */
    private OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    private ApiService apiService;


    private Retrofit configRetrofit;
    private ConfigService configService;

    private V4ApiService v4ApiService;

    private Retrofit transitionRetrofit;
    private TransitionApi transitionApi;

    private Retrofit transitionNewRetrofit;
    private TransitionNewApi transitionNewApi;

    private Retrofit speechRetrofit;
    private SpeechRecognitionApi speechRetrofitApi;

    public CloudControlService getCloudControlService() {
        return cloudControlService;
    }

    private CloudControlService cloudControlService;


    /**
     * Returns false when there is no active network. Otherwise it reports isAvailable on that
     * network, which does not prove a server is reachable. The context must be non-null, since its
     * system service is used directly.
     */
    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        }
        else {
            return ni.isAvailable();
        }
    }


    public ConfigService getConfigService() {
        return configService;
    }

    public ApiService getHttpService() {
        return apiService;
    }
    public SpeechRecognitionApi getSpeechRecognitionApi(){
        return speechRetrofitApi;
    }

    public TransitionApi getTransitionApi(){
        return transitionApi;
    }
    public TransitionNewApi getTransitionNewApi(){
        return transitionNewApi;
    }

    public V4ApiService getV4ApiService() {
        return v4ApiService;
    }

    /**
     * Public, but calling it after construction only replaces the builder. The translation and
     * speech services already built keep their old clients.
     */
    public void initTranslationOKHTTP(){
        translationOkhttp = new OkHttpClient.Builder();
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(logLevel());
        translationOkhttp.addInterceptor(logInterceptor);

        translationOkhttp.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        translationOkhttp.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        translationOkhttp.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

        translationOkhttp.retryOnConnectionFailure(true);
    }
}
