/* Stand-in for AR Engine's ARConfigBase (com.huawei.hiar, Huawei's repository only): a session's settings. */
package com.huawei.hiar;

public class ARConfigBase {
    public enum FocusMode { FIXED_FOCUS, AUTO_FOCUS }

    private FocusMode focusMode = FocusMode.FIXED_FOCUS;
    private int semanticMode;
    private int lightingMode;

    public void setFocusMode(FocusMode mode) {
        focusMode = mode;
    }

    public void setSemanticMode(int mode) {
        semanticMode = mode;
    }

    public void setLightingMode(int mode) {
        lightingMode = mode;
    }

    public int getLightingMode() {
        return lightingMode;
    }
}
