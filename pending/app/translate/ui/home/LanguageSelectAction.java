package app.translate.ui.home;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity.AppState;

import core.function.callback.LanguageSelectListener;

/**
 * 语言选择回调 — 选中语言后更新来源/目标语言
 * isFrom 为 true 时设置来源语言，否则设置目标语言
 */
public final class LanguageSelectAction implements LanguageSelectListener {
    public final AppState appState;

    public LanguageSelectAction(AppState appState) {
        this.appState = appState;
    }

    @Override
    public Object invoke(Object lang, Object isFrom) {
        // isFrom must be a non-null Boolean and lang a HuDunLanguage, or the casts throw. True
        // sets the source language, false the target.
        if ((Boolean) isFrom) {
            appState.activity.viewModel.setLanguageFrom((HuDunLanguage) lang);
        } else {
            appState.activity.viewModel.setLanguageTo((HuDunLanguage) lang);
        }
        return null;
    }
}
