/* Stand-in for AR Engine's ARWorldTrackingConfig (com.huawei.hiar, Huawei's repository only). */
package com.huawei.hiar;

public class ARWorldTrackingConfig extends ARConfigBase {
    public ARWorldTrackingConfig(ARSession session) {
    }
}
