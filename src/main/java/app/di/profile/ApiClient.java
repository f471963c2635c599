/*
 * Builds one Retrofit instance from a base URL. It sits on an OkHttp client with 30-second
 * connect, read and write timeouts and a HeaderInterceptor, parses responses with Gson and returns
 * calls as RxJava 2 types. ProfilePresenter extends this class, so presenters inherit the public
 * retrofit field and build service interfaces such as ProfileApi from it.
 */
package app.di.profile;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import androidx.appcompat.app.AppCompatActivity;
import app.permission2.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public Retrofit retrofit;

    public ApiClient(AppCompatActivity activity, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Added before build(), so every call made through this client passes through the
        // interceptor.
        builder.addInterceptor(new HeaderInterceptor());
        OkHttpClient client = builder.build();

        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.client(client);
        builder1.baseUrl(baseUrl);
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        builder1.addConverterFactory(converterFactory);
        // Lets ProfileApi methods return io.reactivex.Observable instead of a plain Call.
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
        builder1.addCallAdapterFactory(callAdapterFactory);
        retrofit = builder1.build();
    }

    /**
     * onFailure receives the server's code, or -1 when the request itself fails; not an exception.
     */
    public interface ResultCallback {
        void onFailure(int code);

        void onSucceed();
    }
}
