/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.model.download;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.Set;

public class MLLocalModelManager {
    private static final MLLocalModelManager INSTANCE = new MLLocalModelManager();

    public static MLLocalModelManager getInstance() { return INSTANCE; }

    /** The downloaded models of a kind: none, as no model is ever downloaded here. */
    public <T extends MLRemoteModel> Task<Set<T>> getModels(Class<T> kind) { return Task.forResult(Collections.<T>emptySet()); }
}
