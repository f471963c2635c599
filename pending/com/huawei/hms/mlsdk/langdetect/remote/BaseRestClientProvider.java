/*
 * Builds RestClient objects for a base URL. When no URL is given, it takes the first ML service
 * URL from the application setting held by the ContextProvider made in the constructor.
 * createRestClient sets up an Eo5xaiN6X$Sg_2 builder with the URL, an Afw_amg added to its
 * Oed0nLkv8A list and the client from createHttpClient, then wraps the built result in RestClient.
 */
package com.huawei.hms.mlsdk.langdetect.remote;

import QmJoZBmj.tCziWOGs_2;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;
import Rk7IF75w5ctl.dXRmcNkL.n7qSfU3p2CC.Afw_amg;

import android.content.Context;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLApplicationSetting;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mY$kA9L.Vo3U9bJ1Cor.DVJYFsBr.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.DVJYFsBr;
import mY$kA9L.Vo3U9bJ1Cor.DVJYFsBr.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.sR$38Ll;

/**
 * Creates rest clients for the ML service base url, backed by an http client with secure socket settings
 */
public abstract class BaseRestClientProvider implements RestClientProvider {
    public  ContextProvider contextProvider;

    public BaseRestClientProvider(MLApplication application) {
        this.contextProvider = new ContextProvider(application);
    }

    public RestClient createRestClient(String baseUrl) {
        try {
            String newBaseUrl = baseUrl;
            // Both null and "" take this fallback; a missing setting or an empty URL list both end
            // with "Unkonwn" as the base URL.
            if (baseUrl == null || "".equals(baseUrl)) {
                MLApplicationSetting setting = this.contextProvider.getSetting();
                if (setting != null) {
                    List<String> serviceUrls = setting.getMLServiceUrls();
                    if (serviceUrls != null && !serviceUrls.isEmpty()) {
                        newBaseUrl = serviceUrls.get(0);
                    } else {
                        newBaseUrl = "Unkonwn";
                    }
                } else {
                    newBaseUrl = "Unkonwn";
                }
            }
            Eo5xaiN6X$Sg_2._38Ll builder = new Eo5xaiN6X$Sg_2._38Ll();
            builder.yto4xR4cUoA(newBaseUrl);
            builder.Oed0nLkv8A.add(new Afw_amg());
            builder.n7qSfU3p2CC(this.createHttpClient());
            return new RestClient(builder.sR$38Ll());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            SmartLog.e("AbstractRestClientProvider", "Failure to get rest client", e2);
            return null;
        }
    }

    /**
     * If the socket setup call fails with any of the six caught exceptions, it is only logged and
     * the builder goes on, so a client is still returned. Three durations of 20 seconds are set
     * before building.
     */
    private tCziWOGs_2 createHttpClient() {
        Context context = this.contextProvider.getContext();
        tCziWOGs_2.yto4xR4cUoA builder = new tCziWOGs_2.yto4xR4cUoA();
        try {
            builder.$Hyh0Y0PoKug(sR$38Ll.sR$38Ll(context), new DVJYFsBr(context));
        } catch (IOException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        } catch (NoSuchAlgorithmException e2) {
            SmartLog.e("AbstractRestClientProvider", e2.getMessage());
        } catch (CertificateException e3) {
            SmartLog.e("AbstractRestClientProvider", e3.getMessage());
        } catch (KeyStoreException e4) {
            SmartLog.e("AbstractRestClientProvider", e4.getMessage());
        } catch (IllegalAccessException e5) {
            SmartLog.e("AbstractRestClientProvider", e5.getMessage());
        } catch (KeyManagementException e6) {
            SmartLog.e("AbstractRestClientProvider", e6.getMessage());
        }
        builder.Oed0nLkv8A(sR$38Ll.$Hyh0Y0PoKug);
        builder.n7qSfU3p2CC(20, TimeUnit.SECONDS);
        builder.sR$38Ll(20, TimeUnit.SECONDS);
        builder.DVJYFsBr(20, TimeUnit.SECONDS);
        return new tCziWOGs_2(builder);
    }
}
