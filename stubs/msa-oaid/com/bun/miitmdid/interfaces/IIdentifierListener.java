// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the result callback.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
