/*
 * Shows the observed language's name as the voice screen's subtitle. It also updates the short
 * language label, except while the recognize state is 1.
 */
package app.translate.ui.home;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * 语音翻译页语言观察 — 更新语言名称显示
 * 模式不为 1 时同时更新语言简称
 */
public final class LanguageNameObserver implements Observer {
    public final VoiceHomeTwoNewActivity activity;

    public LanguageNameObserver(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object lang) {
        HuDunLanguage lang2 = (HuDunLanguage) lang;
        // Null values are ignored.
        if (lang2 != null) {
            activity.subtitleView.setText(lang2.getName());

            // getValue is unboxed in this comparison, so the recognize state must already hold a
            // value when a language arrives.
            if (1 != activity.viewModel.getRecognizeState().getValue()) {
                activity.langLabel.setText(lang2.getShortName());
            }
        }
    }
}
