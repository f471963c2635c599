/*
 * Describes a downloadable translation model that is identified only by a language code. It
 * supplies the model's name and the download, config and file strategy objects used by the model
 * manager. Instances come only from Factory, because the constructor is private. getModelName
 * turns the code into the name: null or empty gives "translate", "zh-HK" in any case gives
 * "translate-en_zh", and any other code is lower-cased after "translate-en_", so "FR" gives
 * "translate-en_fr".
 */
package com.huawei.hms.mlsdk.translate.local;

import com.huawei.hms.common.internal.Objects;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;
import com.huawei.hms.mlsdk.model.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.mlsdk.model.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.mlsdk.translate.local.download.strategy.ConfigManager;
import com.huawei.hms.mlsdk.translate.local.download.strategy.DownloadManager;
import com.huawei.hms.mlsdk.translate.local.download.strategy.FileManager;

import java.util.Locale;

public class MLLocalTranslatorModel extends MLRemoteModel {
    private String languageCode;
    /**
     * Each instance creates its own strategy objects; they take no part in equals or hashCode.
     */
    private ModelDownloadStrategy downloadStrategy = new DownloadManager();
    private ModelConfigManagerStrategy configStrategy = new ConfigManager();
    private ModelFileManagerStrategy fileStrategy = new FileManager();

    @Override
    public String getModelName() {
        if (languageCode == null || languageCode.isEmpty()) {
            return "translate";
        }

        if (languageCode.equalsIgnoreCase("zh-HK")) {
            return "translate-en_zh";
        }
        return "translate-en_" + languageCode.toLowerCase(Locale.ENGLISH);
    }

    @KeepOriginal
    @Override
    public ModelDownloadStrategy getDownloadStrategy() {
        return downloadStrategy;
    }

    @KeepOriginal
    @Override
    public ModelConfigManagerStrategy getConfigStrategy() {
        return configStrategy;
    }

    @KeepOriginal
    @Override
    public ModelFileManagerStrategy getFileStrategy() {
        return fileStrategy;
    }

    /**
     * languageCode 字段作为一个逻辑标记，用来标记一个语言模型。
     * 如果两个模型的languageCode字段相同，则认为是同一个模型
     */
    @KeepOriginal
    public String getLanguageCode() {
        return languageCode;
    }

    private MLLocalTranslatorModel(String code) {
        languageCode = code;
    }

    public static class Factory {
        @KeepOriginal
        public Factory(String languageCode) {
            this.languageCode = languageCode;
        }

        @KeepOriginal
        public MLLocalTranslatorModel create() {
            return new MLLocalTranslatorModel(languageCode);
        }

        private String languageCode;
    }

    @KeepOriginal
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MLLocalTranslatorModel)) {
            return false;
        }
        MLLocalTranslatorModel other = (MLLocalTranslatorModel) obj;
        // Codes are compared exactly, so "FR" and "fr" are unequal models even though both are
        // named "translate-en_fr".
        return Objects.equal(languageCode, other.getLanguageCode());
    }

    @KeepOriginal
    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, which keeps hash-based lookups consistent
        // with equality.
        return Objects.hashCode(languageCode);
    }
}
