package app.permission;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.RBl3S0Q0_2;
import QmJoZBmj.tCziWOGs_2;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;
import Rk7IF75w5ctl.OKTKYZKwVq.yto4xR4cUoA.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.dXRmcNkL.yto4xR4cUoA.yto4xR4cUoA;

import com.hd.trans.network.apiService.UrlConstant;
import com.hd.trans.network.download.DownloadService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the Retrofit client and DownloadService when constructed. InstanceHolder creates the
 * shared instance on first access through JVM class initialization.
 */
public class ApiClient {

    public Eo5xaiN6X$Sg_2 retrofit;
    public DownloadService downloadService;

    public ApiClient() {
        initRetrofit();
    }

    public final void initRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies.
        loggingInterceptor.n7qSfU3p2CC(HttpLoggingInterceptor.Level.BODY);
        // Puts JSON headers on every request sent by this client.
        QmJoZBmj.Eo5xaiN6X$Sg_2 headerInterceptor = ApiClient::addJsonHeaders;
        tCziWOGs_2.yto4xR4cUoA clientBuilder = new tCziWOGs_2.yto4xR4cUoA();
        clientBuilder.yto4xR4cUoA(loggingInterceptor);
        clientBuilder.yto4xR4cUoA(headerInterceptor);
        clientBuilder.$Hyh0Y0PoKug = true;
        // Three 30-second timeouts on the client builder.
        clientBuilder.n7qSfU3p2CC(30L, TimeUnit.SECONDS);
        clientBuilder.DVJYFsBr(30L, TimeUnit.SECONDS);
        clientBuilder.mY$kA9L(30L, TimeUnit.SECONDS);
        tCziWOGs_2 client = new tCziWOGs_2(clientBuilder);
        Eo5xaiN6X$Sg_2._38Ll retrofitBuilder = new Eo5xaiN6X$Sg_2._38Ll();
        retrofitBuilder.n7qSfU3p2CC(client);
        // The base URL is read once here, so later changes to it do not affect this instance.
        retrofitBuilder.yto4xR4cUoA(UrlConstant.getBaseUrl());
        retrofitBuilder.Oed0nLkv8A.add(yto4xR4cUoA.yto4xR4cUoA());
        retrofitBuilder.DVJYFsBr.add($Hyh0Y0PoKug.sR$38Ll());
        retrofit = retrofitBuilder.sR$38Ll();

        downloadService = retrofit.sR$38Ll(DownloadService.class);

    }

    /**
     * Rebuilds each request with JSON accept, content-type, charset and keep-alive headers, then
     * passes it down the chain.
     */
    public static $_NYouzqZ6qX_2 addJsonHeaders(QmJoZBmj.Eo5xaiN6X$Sg_2.yto4xR4cUoA chain) throws IOException {

        RBl3S0Q0_2 request = chain.yto4xR4cUoA();
        RBl3S0Q0_2.yto4xR4cUoA requestBuilder = new RBl3S0Q0_2.yto4xR4cUoA(request);
        requestBuilder.yto4xR4cUoA("Accept", "application/json");
        requestBuilder.yto4xR4cUoA("Content-Type", "application/json; charset=utf-8");
        requestBuilder.yto4xR4cUoA("Charset", "UTF-8");
        requestBuilder.yto4xR4cUoA("Connection", "Keep-Alive");

        requestBuilder.$Hyh0Y0PoKug(request.n7qSfU3p2CC_3, request.DVJYFsBr_3);

        return chain.sR$38Ll(requestBuilder.sR$38Ll());
    }

    public static class InstanceHolder {
        public static final ApiClient instance = new ApiClient();
    }

}
