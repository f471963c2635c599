/*
 * Builds REST clients for translation calls. createClient picks a base URL, either the one passed
 * in or the first ML service URL from the application settings. It attaches an Afw_amg factory and
 * a newly configured HTTP client, then wraps the result in a RestClientWrapper. The helper,
 * created once in the constructor from the MLApplication, supplies both the settings and the
 * Android context. Each createClient call builds a new HTTP client, so nothing is reused between
 * calls.
 */
package com.huawei.hms.mlsdk.translate.client;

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

public abstract class AbstractRestClientProvider implements RestClientProvider {
    public ApplicationHelper helper;

    public AbstractRestClientProvider(MLApplication application) {
        helper = new ApplicationHelper(application);
    }

    /**
     * Returns the fixed literal when the settings are missing or list no URLs; otherwise only the
     * first listed URL is used and any others are ignored.
     */
    private String getServiceUrl() {
        String url = "Unkonwn";
        MLApplicationSetting applicationSetting = helper.getAppSetting();
        if (applicationSetting != null) {
            List<String> mlUrlRe = applicationSetting.getMLServiceUrls();
            if (mlUrlRe != null && !mlUrlRe.isEmpty()) {
                url = mlUrlRe.get(0);
            }
        }
        return url;
    }

    private tCziWOGs_2 buildHttpClient() {
        Context context = helper.getContext();
        tCziWOGs_2.yto4xR4cUoA builder = new tCziWOGs_2.yto4xR4cUoA();
        // Each checked exception listed here is only logged. The builder still receives the
        // settings below, so a client is returned even when this step failed.
        try {
            builder.$Hyh0Y0PoKug(sR$38Ll.sR$38Ll(context), new DVJYFsBr(context));
        } catch (IOException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        } catch (CertificateException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        } catch (KeyStoreException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        } catch (IllegalAccessException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        } catch (KeyManagementException e) {
            SmartLog.e("AbstractRestClientProvider", e.getMessage());
        }

        builder.Oed0nLkv8A(sR$38Ll.$Hyh0Y0PoKug);
        // The same 20-second value goes to three separate builder settings.
        long readAndWriteTimeout = 20;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.n7qSfU3p2CC(readAndWriteTimeout, unit);
        builder.sR$38Ll(readAndWriteTimeout, unit);
        builder.DVJYFsBr(readAndWriteTimeout, unit);
        tCziWOGs_2 httpClient = new tCziWOGs_2(builder);
        return httpClient;
    }

    public RestClientWrapper createClient(String serviceUrl) {
        try {
            // A null or empty argument means the configured service URL is used instead.
            String url = serviceUrl == null || "".equals(serviceUrl) ? getServiceUrl() : serviceUrl;
            Eo5xaiN6X$Sg_2._38Ll builder = new Eo5xaiN6X$Sg_2._38Ll();
            builder.yto4xR4cUoA(url);
            Afw_amg factory = new Afw_amg();

            builder.Oed0nLkv8A.add(factory);
            tCziWOGs_2 httpClient = buildHttpClient();
            builder.n7qSfU3p2CC(httpClient);
            Eo5xaiN6X$Sg_2 retrofit = builder.sR$38Ll();
            return new RestClientWrapper(retrofit);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            SmartLog.e("AbstractRestClientProvider", "Failure to get rest client", e);
            return null;
        }
    }
}
