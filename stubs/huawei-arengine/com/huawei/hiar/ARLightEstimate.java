/* Stand-in for AR Engine's ARLightEstimate (com.huawei.hiar, Huawei's repository only): an even, full light. */
package com.huawei.hiar;

public class ARLightEstimate {
    public float getPixelIntensity() {
        return 1f;
    }
}
