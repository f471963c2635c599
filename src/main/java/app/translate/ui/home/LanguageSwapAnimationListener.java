package app.translate.ui.home;

import android.view.animation.Animation;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

/**
 * 语言切换动画回调
 * 动画结束时交换来源语言与目标语言，并重置翻译状态
 */
public class LanguageSwapAnimationListener implements Animation.AnimationListener {
    public final WebHomeNewActivity activity;

    public LanguageSwapAnimationListener(WebHomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The swap happens only when the animation ends, not when it starts.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The source is saved first because setLanguageFrom overwrites it; without the temporary,
        // both sides would end up as the target.
        HuDunLanguage sourceLang = activity.viewModel.getLanguageFrom().getValue();
        activity.viewModel.setLanguageFrom(activity.viewModel.getLanguageTo().getValue());
        activity.viewModel.setLanguageTo(sourceLang);
        // Translate state goes back to 0 after every swap.
        activity.viewModel.setTranslateState(0);
        animation.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
