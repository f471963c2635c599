/*
 * Stand-in for Huawei HMS ML Kit text recognition (com.huawei.hms:ml-computer-vision-ocr, served only from
 * Huawei's repository, on-device native models): a frame is recognised by the backend's OCR (api/v4/quickocr
 * at the server named by the system property "cameratranslator.server"), as the app's other OCR paths are.
 */
package com.huawei.hms.mlsdk.text;

public class MLLocalTextSetting {
    private final int ocrMode;
    private final String language;

    private MLLocalTextSetting(int ocrMode, String language) { this.ocrMode = ocrMode; this.language = language; }

    public int getOCRMode() { return ocrMode; }

    public String getLanguage() { return language; }

    public static class Factory {
        private int ocrMode = 1;
        private String language = "zh";

        public Factory setOCRMode(int mode) { ocrMode = mode; return this; }

        public Factory setLanguage(String language) { this.language = language; return this; }

        public MLLocalTextSetting create() { return new MLLocalTextSetting(ocrMode, language); }
    }
}
