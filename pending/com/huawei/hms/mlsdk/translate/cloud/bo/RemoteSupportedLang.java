/*
 * Holds one supported-language entry: a code, a display name and whether it may serve as source or
 * as target; toString prints all four fields.
 */
package com.huawei.hms.mlsdk.translate.cloud.bo;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class RemoteSupportedLang {
    @KeepOriginal
    private String language;
    @KeepOriginal
    private String name;
    @KeepOriginal
    private boolean asSource;
    @KeepOriginal
    private boolean asTarget;

    @Override
    public String toString() {
        return "RemoteSupportedLang{" + "language='" + language + '\'' + ", name='" + name + '\''
            + ", asSource=" + asSource + ", asTarget=" + asTarget + '}';
    }
}
