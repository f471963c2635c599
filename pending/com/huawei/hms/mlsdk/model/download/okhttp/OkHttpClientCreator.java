/*
 * Builds the client used for model downloads: it first tries to install an SSL socket factory
 * together with an object built from the Context, then sets fixed options and three timeouts. A
 * failure while preparing the socket factory is only logged, so a client is still returned.
 */
package com.huawei.hms.mlsdk.model.download.okhttp;

import QmJoZBmj.tCziWOGs_2;

import android.content.Context;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import mY$kA9L.Vo3U9bJ1Cor.DVJYFsBr.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.DVJYFsBr;
import mY$kA9L.Vo3U9bJ1Cor.DVJYFsBr.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll.sR$38Ll;

public class OkHttpClientCreator {
    private static final String TAG = "MLSDK_MODEL_OkHttpClientCreator";

    public static tCziWOGs_2 createClient(Context context) {
        tCziWOGs_2.yto4xR4cUoA builder = new tCziWOGs_2.yto4xR4cUoA();
        // Any of the six caught exceptions skips the rest of this block; its message is logged
        // under TAG and building goes on with the remaining settings.
        try {
            SSLSocketFactory sslSocketFactory =
                sR$38Ll.sR$38Ll(context);
            builder.$Hyh0Y0PoKug(sslSocketFactory, new DVJYFsBr(context));
        } catch (IOException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (CertificateException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (KeyStoreException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (KeyManagementException e) {
            SmartLog.e(TAG, e.getMessage());
        }

        builder.Oed0nLkv8A(sR$38Ll.$Hyh0Y0PoKug);
        builder.$Hyh0Y0PoKug = false;
        // Timeouts of 10, 20 and 20 seconds are set through three separate builder calls before
        // the client is created from the builder.
        builder.n7qSfU3p2CC(10L, TimeUnit.SECONDS);
        builder.DVJYFsBr(20L, TimeUnit.SECONDS);
        builder.mY$kA9L(20L, TimeUnit.SECONDS);
        return new tCziWOGs_2(builder);
    }
}
