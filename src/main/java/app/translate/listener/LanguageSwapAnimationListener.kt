/*
 * When the swap animation ends, exchanges the model's source and target languages and saves both
 * names as file-language preferences. It then cancels the animation and translates the file again
 * if the limit check allows.
 */
package app.translate.listener

import android.view.animation.Animation
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.activity.PictureTransResultActivity

class LanguageSwapAnimationListener(private val activity: PictureTransResultActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // Holds the old source before it is overwritten, so the target receives it.
        val tempLanguageFrom = activity.mDataModel.languageFrom.value
        activity.mDataModel.setLanguageFrom(activity.mDataModel.languageTo.value)
        activity.mDataModel.setLanguageTo(tempLanguageFrom)

        // Names are read after the swap, so the saved from-language is the former target.
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(activity.mDataModel.languageFrom.value?.getName())
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(activity.mDataModel.languageTo.value?.getName())
        animation.cancel()

        val check = activity.checkLimit(1046)
        // Translation runs again only when checkLimit returns true.
        if (check) {
            activity.translateFile()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
