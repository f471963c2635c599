/*
 * A Kotlin two-argument callback from the language picker. The first argument is the chosen
 * language, and the second is a Boolean: true sets the source language and false sets the target
 * language on the voice view model.
 */
package app.translate.ui.home;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

import kotlin.jvm.functions.Function2;

/**
 * 语言选择回调 — 选中语言后更新来源/目标语言
 * isFrom 为 true 时设置来源语言，否则设置目标语言
 */
public final class LanguageSelectAction implements Function2 {
    public final VoiceHomeTwoNewActivity activity;

    public LanguageSelectAction(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object lang, Object isFrom) {
        if ((Boolean) isFrom) {
            activity.viewModel.setLanguageFrom((HuDunLanguage) lang);
        } else {
            activity.viewModel.setLanguageTo((HuDunLanguage) lang);
        }
        // Returns null because the callback yields no result.
        return null;
    }
}
