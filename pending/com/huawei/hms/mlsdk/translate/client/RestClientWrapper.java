/*
 * Holds the client that AbstractRestClientProvider.createClient builds and produces
 * implementations of a given service interface by passing the class straight to that client.
 */
package com.huawei.hms.mlsdk.translate.client;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;

public class RestClientWrapper {

    /**
     * Underlying REST client.
     */
    private Eo5xaiN6X$Sg_2 retrofit;

    /**
     * constructor
     */
    public RestClientWrapper(Eo5xaiN6X$Sg_2 retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Create transmission service method
     */
    public <T> T create(final Class<T> service) {
        return retrofit.sR$38Ll(service);
    }
}
