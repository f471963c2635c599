/*
 * Swaps the source and target languages once the swap animation ends.
 */
package app.translate.listener

import android.view.animation.Animation
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.activity.TextFileTranResultActivity

class SwapLanguageAnimationListener(private val activity: TextFileTranResultActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Both values are read before either setter runs; otherwise the second setter would copy
        // back the language just written.
        val from = activity.dataModel.languageFrom.value
        val to = activity.dataModel.languageTo.value
        activity.dataModel.setLanguageFrom(to)
        activity.dataModel.setLanguageTo(from)

        // Names are saved as file-translation preferences; a missing language saves null.
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(
            activity.dataModel.languageFrom.value?.name
        )
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(
            activity.dataModel.languageTo.value?.name
        )
        // The animation is cancelled before the screen is refreshed for the new language pair.
        animation.cancel()
        activity.refreshAfterLanguageChange()
    }
}
