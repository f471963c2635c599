/*
 * Swaps the source and target languages held in the fragment's languageVm once the attached
 * animation ends; start and repeat events are ignored. The old source value is read before either
 * setter runs, because setLanguageFrom would otherwise overwrite the only copy. For a pair from A
 * to B, the result is a pair from B to A.
 */
package app.exec.listeners;

import android.view.animation.Animation;

import com.hd.trans.db.bean.HuDunLanguage;

/**
 * 语言互换动画监听器
 */
public class LanguageSwapAnimationListener implements Animation.AnimationListener {
    public final SimulTranslateFragment fragment;

    public LanguageSwapAnimationListener(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // 保存旧的源语言
        HuDunLanguage oldFrom = fragment.languageVm.getLanguageFrom().getValue();
        // 原目标语言变成源语言
        fragment.languageVm.setLanguageFrom(fragment.languageVm.getLanguageTo().getValue());
        // 原源语言变成目标语言
        fragment.languageVm.setLanguageTo(oldFrom);
        animation.cancel();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
