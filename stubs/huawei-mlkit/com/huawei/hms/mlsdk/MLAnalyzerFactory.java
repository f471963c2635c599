/*
 * Stand-in for Huawei HMS ML Kit text recognition (com.huawei.hms:ml-computer-vision-ocr, served only from
 * Huawei's repository, on-device native models): a frame is recognised by the backend's OCR (api/v4/quickocr
 * at the server named by the system property "cameratranslator.server"), as the app's other OCR paths are.
 */
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

public class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() { return INSTANCE; }

    public MLTextAnalyzer getLocalTextAnalyzer(MLLocalTextSetting setting) { return new MLTextAnalyzer(setting); }
}
