/*
 * When the swap animation ends, exchanges the source and target languages in the view model, saves
 * both names as file-translation preferences and starts translating again with the new pair.
 */
package app.media.album.ui.callback

import android.view.animation.Animation
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity

/**
 * 文件翻译切换从语言（原文）、到语言（译文）时的动画监听
 */
class LanguageSwapAnimationListener3(val activity: TextFileTranResultNewActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // The old source is held here because the next line overwrites it.
        val fromLanguage = activity.mDataModel.languageFrom.value
        activity.mDataModel.setLanguageFrom(activity.mDataModel.languageTo.value)
        activity.mDataModel.setLanguageTo(fromLanguage)

        // This reads the already swapped values, and a null language saves null.
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(activity.mDataModel.languageFrom.value?.name)
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(activity.mDataModel.languageTo.value?.name)
        animation.cancel()
        TextFileTranResultNewActivity.translateText(activity, null)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
