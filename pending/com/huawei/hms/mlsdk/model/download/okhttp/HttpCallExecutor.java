/*
 * Builds one request to a URL with optional headers and an optional JSON body, then runs it
 * synchronously on the given client and returns the response, which the caller must close.
 */
package com.huawei.hms.mlsdk.model.download.okhttp;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.NcmVWbGGJPD_2;
import QmJoZBmj.QmJoZBmj_2;
import QmJoZBmj.RBl3S0Q0_2;
import QmJoZBmj.ThOiLn2_2;
import QmJoZBmj.hrfI6Uhfz.mY$kA9L.DVJYFsBr;
import QmJoZBmj.tCziWOGs_2;

import java.io.IOException;
import java.util.Map;

public class HttpCallExecutor {
    /**
     * Blocks the calling thread until the response arrives; an IOException from execute reaches
     * the caller unchanged.
     */
    public static <T> $_NYouzqZ6qX_2 postJson(tCziWOGs_2 client, String url, Map<String, String> headers,
        String jsonBody) throws IOException {
        RBl3S0Q0_2.yto4xR4cUoA requestBuilder = new RBl3S0Q0_2.yto4xR4cUoA();
        requestBuilder.A34AWr(url);
        ThOiLn2_2.yto4xR4cUoA headersBuilder = new ThOiLn2_2.yto4xR4cUoA();

        // Headers are applied only when at least one header is given; the body is set either way.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headersBuilder.yto4xR4cUoA(entry.getKey(), entry.getValue());
            }
            requestBuilder.DVJYFsBr(headersBuilder.Oed0nLkv8A());
        }
        // A non-null body is sent with the media type application/json; charset=utf-8; for a null
        // body the builder's n7qSfU3p2CC is called instead.
        if (jsonBody != null) {
            QmJoZBmj_2 body =
                QmJoZBmj_2.n7qSfU3p2CC(NcmVWbGGJPD_2.n7qSfU3p2CC("application/json; charset=utf-8"), jsonBody);
            requestBuilder.mY$kA9L(body);
        } else {
            requestBuilder.n7qSfU3p2CC();
        }
        return ((DVJYFsBr) client.sR$38Ll(requestBuilder.sR$38Ll())).execute();
    }
}
