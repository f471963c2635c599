/*
 * Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-translate and its task/config libraries, served
 * only from Huawei's repository). The app keeps the on-device path off (TransInit.openOfflineTrans=false): no
 * model is ever downloaded, so model lists are empty and a local translator fails.
 */
package com.huawei.hms.mlsdk.translate.local;

public class MLLocalTranslateSetting {
    private final String sourceLangCode, targetLangCode;

    private MLLocalTranslateSetting(String source, String target) { sourceLangCode = source; targetLangCode = target; }

    public String getSourceLangCode() { return sourceLangCode; }

    public String getTargetLangCode() { return targetLangCode; }

    public static class Factory {
        private String source, target;

        public Factory setSourceLangCode(String code) { source = code; return this; }

        public Factory setTargetLangCode(String code) { target = code; return this; }

        public MLLocalTranslateSetting create() { return new MLLocalTranslateSetting(source, target); }
    }
}
