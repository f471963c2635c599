// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the identifiers of a device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
