/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.translate.local;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLException;

public class MLLocalTranslator {
    private final MLLocalTranslateSetting setting;

    public MLLocalTranslator(MLLocalTranslateSetting setting) { this.setting = setting; }

    private MLException notDownloaded() {
        return new MLException("no local model for " + setting.getSourceLangCode() + "->" + setting.getTargetLangCode(), MLException.MODEL_NOT_DOWNLOADED);
    }

    public String syncTranslate(String text) throws MLException { throw notDownloaded(); }

    public Task<String> asyncTranslate(String text) { return Task.forException(notDownloaded()); }

    public void stop() {}
}
