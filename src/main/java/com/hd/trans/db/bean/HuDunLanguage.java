package com.hd.trans.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import app.ui.model.LanguageItem;

/**
 * A language of the translation module (table HU_DUN_LANGUAGE, filled from assets/languages.json):
 * its Chinese name, the codes each service uses, and the letter it is sorted under.
 */
public class HuDunLanguage extends BaseNode implements Serializable, Parcelable, LanguageItem {
    private static final long serialVersionUID = 1L;

    private Long id;
    /** Display name, e.g. "英语"; names are unique. */
    private String name;
    /** Code of the text translation service (quickfanyi), e.g. "en". */
    private String translateCode;
    /** Code of the TTS service (quicktts); empty when it can't be read aloud. */
    private String ttsCode;
    /** Short name shown on the buttons, e.g. "EN". */
    private String shortName;
    private String firstLetter;
    /** Aliyun speech app key; empty when the language has no speech recognition. */
    private String aliAppKey;
    /** Code of the file/photo translation service; empty when not supported there. */
    private String fileRecognitionCode;
    /** 1 when the camera can recognise the language. */
    private int supportDiscern;

    private transient boolean isSelected;

    public HuDunLanguage(Long id, String name, String translateCode, String ttsCode, String shortName,
            String firstLetter, String aliAppKey, String fileRecognitionCode, int supportDiscern) {
        this.id = id;
        this.name = name;
        this.translateCode = translateCode;
        this.ttsCode = ttsCode;
        this.shortName = shortName;
        this.firstLetter = firstLetter;
        this.aliAppKey = aliAppKey;
        this.fileRecognitionCode = fileRecognitionCode;
        this.supportDiscern = supportDiscern;
    }

    public HuDunLanguage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }

    public String getTtsCode() {
        return ttsCode;
    }

    public void setTtsCode(String ttsCode) {
        this.ttsCode = ttsCode;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getAliAppKey() {
        return aliAppKey;
    }

    public void setAliAppKey(String aliAppKey) {
        this.aliAppKey = aliAppKey;
    }

    public String getFileRecognitionCode() {
        return fileRecognitionCode;
    }

    public void setFileRecognitionCode(String fileRecognitionCode) {
        this.fileRecognitionCode = fileRecognitionCode;
    }

    public int getSupportDiscern() {
        return supportDiscern;
    }

    public void setSupportDiscern(int supportDiscern) {
        this.supportDiscern = supportDiscern;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HuDunLanguage)) return false;
        return Objects.equals(name, ((HuDunLanguage) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return "HuDunLanguage{name='" + name + "', translateCode='" + translateCode + "'}";
    }

    /** A language is a leaf of the language list. */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(translateCode);
        dest.writeString(ttsCode);
        dest.writeString(shortName);
        dest.writeString(firstLetter);
        dest.writeString(aliAppKey);
        dest.writeString(fileRecognitionCode);
        dest.writeInt(supportDiscern);
    }

    public static final Creator<HuDunLanguage> CREATOR = new Creator<HuDunLanguage>() {
        @Override
        public HuDunLanguage createFromParcel(Parcel in) {
            return new HuDunLanguage((Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public HuDunLanguage[] newArray(int size) {
            return new HuDunLanguage[size];
        }
    };
}
