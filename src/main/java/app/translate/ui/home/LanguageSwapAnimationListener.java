/*
 * Swaps the source and target languages when the swap animation ends, on either the web screen or
 * the word screen. Each constructor fills exactly one of the two activity fields and leaves the
 * other null, and that decides which view model is used.
 */
package app.translate.ui.home;

import android.view.animation.Animation;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.ui.bean.HomeTextModel;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

/**
 * 语言切换动画回调
 * 动画结束时交换来源语言与目标语言，并重置翻译状态
 * (the web page translation's or the word translation's pair). The start and repeat callbacks do
 * nothing.
 */
public class LanguageSwapAnimationListener implements Animation.AnimationListener {
    public final WebHomeNewActivity activity;
    public final WordTranslateNewActivity wordActivity;

    public LanguageSwapAnimationListener(WebHomeNewActivity activity) {
        this.activity = activity;
        this.wordActivity = null;
    }

    public LanguageSwapAnimationListener(WordTranslateNewActivity activity) {
        this.activity = null;
        this.wordActivity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The web activity is used when it is set; otherwise wordActivity is used.
        HomeTextModel viewModel = activity != null ? activity.viewModel : wordActivity.viewModel;
        // The source is saved first because setLanguageFrom overwrites it. For example, from A to
        // B becomes from B to A.
        HuDunLanguage sourceLang = viewModel.getLanguageFrom().getValue();
        viewModel.setLanguageFrom(viewModel.getLanguageTo().getValue());
        viewModel.setLanguageTo(sourceLang);
        // The translate state is reset to 0 after the swap.
        viewModel.setTranslateState(0);
        animation.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
