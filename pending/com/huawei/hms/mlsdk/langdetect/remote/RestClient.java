/*
 * Wraps a built Eo5xaiN6X$Sg_2 and returns what its sR$38Ll call yields for a service interface,
 * typed as that interface.
 */
package com.huawei.hms.mlsdk.langdetect.remote;

import Rk7IF75w5ctl.Eo5xaiN6X$Sg_2;

/**
 * Generates proxy implementations of network service interfaces
 */
public class RestClient {
    private Eo5xaiN6X$Sg_2 delegate;

    public RestClient(Eo5xaiN6X$Sg_2 delegate) {
        super();
        this.delegate = delegate;
    }

    public <T> T create(Class<T> service_interface) {
        return this.delegate.sR$38Ll(service_interface);
    }
}
