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
        // Read before overwriting, otherwise both sides would end up as the target language.
        val fromLanguage = activity.dataModel.languageFrom.value
        activity.dataModel.setLanguageFrom(activity.dataModel.languageTo.value)
        activity.dataModel.setLanguageTo(fromLanguage)

        // Saves null when a language value is null.
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(activity.dataModel.languageFrom.value?.name)
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(activity.dataModel.languageTo.value?.name)
        animation.cancel()
        // Translates again with the swapped pair.
        TextFileTranResultNewActivity.translateText(activity, null, 1)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
