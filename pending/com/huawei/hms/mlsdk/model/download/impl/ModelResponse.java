/*
 * Reads a service reply once into a status code and a body string, then closes it, so later calls
 * use only these cached values.
 */
package com.huawei.hms.mlsdk.model.download.impl;

import QmJoZBmj.$_NYouzqZ6qX_2;
import QmJoZBmj.lPIkr_i_2;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.common.MLException;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ModelResponse {
    private static final String TAG = "MLSDK_MODEL_ModelResponse";

    private String responseBody;

    private int statusCode;

    /**
     * A reply with no body throws MLException code 2 before anything is read; otherwise the reply
     * is closed in finally whether reading succeeds or an IOException becomes code 2.
     */
    @KeepOriginal
    public ModelResponse($_NYouzqZ6qX_2 response) throws MLException {
        lPIkr_i_2 body = response.FUGp2zLek;
        if (body == null) {
            SmartLog.e(TAG, "Get response failed.");
            throw new MLException("Get response failed.", 2);
        }
        try {
            statusCode = response.A34AWr;
            responseBody = body.$G1UfW();
            SmartLog.d(TAG, "responseBody: " + responseBody);
        } catch (IOException e) {
            SmartLog.e(TAG, "get responseBody failed" + e.getMessage());
            throw new MLException("get responseBody failed", 2);
        } finally {
            response.close();
        }
    }

    /**
     * Only status 200 counts as success.
     */
    @KeepOriginal
    public boolean isSuccessful() {
        return statusCode == HttpURLConnection.HTTP_OK;
    }

    @KeepOriginal
    public String getResponseBody() {
        return responseBody;
    }
}
