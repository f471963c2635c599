/* Stand-in for AR Engine's ARPointCloud (com.huawei.hiar, Huawei's repository only): the stand-in world has no feature points. */
package com.huawei.hiar;

import java.nio.FloatBuffer;

public class ARPointCloud {
    public FloatBuffer getPoints() {
        return FloatBuffer.allocate(0);
    }

    public void release() {
    }
}
