/*
 * Swaps the source and target languages when the swap animation ends, saves both language names to
 * the translate preferences, and then cancels the animation; start and repeat events are ignored.
 */
package app.media.album

import android.view.animation.Animation
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity

/**
 * 语言切换动画监听器
 */
class LanguageSwapListener(private val activity: CameraHomeNewActivity): Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // 切换源语言和目标语言
        val from = activity.mDataModel.languageFrom.value
        // from is captured before the first setter so that the original source language survives
        // to become the target.
        activity.mDataModel.setLanguageFrom(activity.mDataModel.languageTo.value)
        activity.mDataModel.setLanguageTo(from)

        // 持久化语言类型
        PreferenceMgr.getInstance().translatePreference
            .saveTansFromLanguage(activity.mDataModel.languageFrom.value?.name)
        // Names are read back from the model after the swap, so a null language saves a null name.
        PreferenceMgr.getInstance().translatePreference
            .saveTansToLanguage(activity.mDataModel.languageTo.value?.name)

        // 取消动画
        animation.cancel()
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
