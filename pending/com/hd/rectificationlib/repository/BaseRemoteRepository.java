package com.hd.rectificationlib.repository;

import QmJoZBmj.tCziWOGs_2;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;
import Rk7IF75w5ctl.OKTKYZKwVq.yto4xR4cUoA.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.dXRmcNkL.yto4xR4cUoA.yto4xR4cUoA;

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


    private Eo5xaiN6X$Sg_2 retrofit;

    public BaseRemoteRepository(AppCompatActivity activity, String url) {
        this.activity = activity;


        tCziWOGs_2.yto4xR4cUoA builder = new tCziWOGs_2.yto4xR4cUoA();
        // Each of the three client limits set here is 30 seconds.
        builder.n7qSfU3p2CC(30L, TimeUnit.SECONDS);
        builder.DVJYFsBr(30L, TimeUnit.SECONDS);
        builder.mY$kA9L(30L, TimeUnit.SECONDS);
        tCziWOGs_2 client = new tCziWOGs_2(builder);

        Eo5xaiN6X$Sg_2._38Ll builder1 =new Eo5xaiN6X$Sg_2._38Ll();
        builder1.n7qSfU3p2CC(client);
        // This is the base for every relative path in ApiService.
        builder1.yto4xR4cUoA(url);
        yto4xR4cUoA responseConverterFactory = yto4xR4cUoA.yto4xR4cUoA();
        builder1.Oed0nLkv8A.add(responseConverterFactory);

        $Hyh0Y0PoKug adapterFactory = $Hyh0Y0PoKug.sR$38Ll();
        builder1.DVJYFsBr.add(adapterFactory);

        // Built once per repository, so every service from getService shares this client,
        // converter and adapter.
        retrofit = builder1.sR$38Ll();

    }

    public final <S> S getService(Class<S> service) {
        return retrofit.sR$38Ll(service);
    }

    public interface GeneralCallback {
        /**
         * @param what 错误类型
         */
        void onFailure(int what);


        void onSucceed();
    }

}
