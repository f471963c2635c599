package com.hd.trans.db.bean;

/**
 * Tips of a language (assets/languages_tips.json), keyed by the language name: what to say to the
 * voice screens in simplified (Sb) and traditional (Js) form.
 */
public class LanguageTips {
    private String name;
    private String tipsSb;
    private String tipsJs;
    private String tips;

    public String getTips() {
        return tips;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTipsSb() {
        return tipsSb;
    }

    public void setTipsSb(String tipsSb) {
        this.tipsSb = tipsSb;
    }

    public String getTipsJs() {
        return tipsJs;
    }

    public void setTipsJs(String tipsJs) {
        this.tipsJs = tipsJs;
    }
}
