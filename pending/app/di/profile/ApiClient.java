package app.di.profile;

import QmJoZBmj.tCziWOGs_2;
import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public Eo5xaiN6X$Sg_2 retrofit;

    /**
     * Every call through retrofit uses this client and baseUrl. Changing either affects all
     * ProfileApi requests.
     */
    public ApiClient(AppCompatActivity activity, String baseUrl) {
        // The three 30-second settings and HeaderInterceptor apply to the whole client.
        tCziWOGs_2.yto4xR4cUoA builder = new tCziWOGs_2.yto4xR4cUoA();
        builder.n7qSfU3p2CC(30, TimeUnit.SECONDS);
        builder.DVJYFsBr(30, TimeUnit.SECONDS);
        builder.mY$kA9L(30, TimeUnit.SECONDS);
        builder.yto4xR4cUoA(new HeaderInterceptor());
        tCziWOGs_2 client = new tCziWOGs_2(builder);

        Eo5xaiN6X$Sg_2._38Ll builder1 = new Eo5xaiN6X$Sg_2._38Ll();
        builder1.n7qSfU3p2CC(client);
        builder1.yto4xR4cUoA(baseUrl);
        Rk7IF75w5ctl.dXRmcNkL.yto4xR4cUoA.yto4xR4cUoA converterFactory = Rk7IF75w5ctl.dXRmcNkL.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA();
        builder1.Oed0nLkv8A.add(converterFactory);
        Rk7IF75w5ctl.OKTKYZKwVq.yto4xR4cUoA.$Hyh0Y0PoKug callAdapterFactory = Rk7IF75w5ctl.OKTKYZKwVq.yto4xR4cUoA.$Hyh0Y0PoKug.sR$38Ll();
        builder1.DVJYFsBr.add(callAdapterFactory);
        retrofit = builder1.sR$38Ll();
    }

    /**
     * onFailure receives the server's code, not an exception.
     */
    public interface ResultCallback {
        void onFailure(int code);

        void onSucceed();
    }
}
