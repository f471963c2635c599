package app.translate.ui.home;

import android.view.animation.Animation;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

/**
 * Swaps the source and target languages when the swap animation ends. The start and repeat
 * callbacks do nothing.
 */
public class LanguageSwapAnimationListener implements Animation.AnimationListener {

    public final WordTranslateNewActivity activity;

    public LanguageSwapAnimationListener(WordTranslateNewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation anim) {

        //暂存原来的源语言
        HuDunLanguage huDunLanguage = activity.textModel.getLanguageFrom().getValue();

        //交换源语言和目标语言
        activity.textModel.setLanguageFrom(activity.textModel.getLanguageTo().getValue());
        // The source was saved before being overwritten. Without that, both sides would end up as
        // the old target.
        activity.textModel.setLanguageTo(huDunLanguage);

        //语言交换动画结束后，将翻译状态置为0
        activity.textModel.setTranslateState(0);

        anim.cancel();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation anim) {

    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation anim) {

    }
}
