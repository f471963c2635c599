/*
 * Swaps the dialog's source and target languages once the swap animation ends, shows the new names
 * in the dialog's two text views and stores them in the preference pair that matches the dialog's
 * mode.
 */
package app.main.feature.ui.dialog2

import android.view.animation.Animation
import com.hd.trans.network.PreferenceMgr

/**
 * Listener used to swap languages after the animation is complete
 */
class LanguageSwapListener(val dialog: LanguageSelectDialog) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        dialog.animationDone = true
        dialog.hasSwapped = true
        // Both languages must be set: a null fromLanguage fails here, and a null toLanguage fails
        // at the name lookup just after the swap.
        val f = dialog.fromLanguage!!
        val t = dialog.toLanguage
        dialog.fromLanguage = t
        dialog.toLanguage = f
        val fromLan = dialog.fromLanguage!!.name
        val toLan = dialog.toLanguage!!.name
        dialog.fromView?.text = fromLan
        dialog.toView?.text = toLan
        // Voice mode wins; a non-null empty file list selects the file pair, and a null or
        // non-empty list falls through to the translation pair.
        if (dialog.isVoice) {  // 语音
            PreferenceMgr.getInstance().translatePreference
                .saveVoiceFromLanguage(fromLan)
            PreferenceMgr.getInstance().translatePreference
                .saveVoiceToLanguage(toLan)
        } else if (dialog.fileList?.isEmpty() == true) {
            PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(
                fromLan
            )
            PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(
                toLan
            )
        } else {
            PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage(
                fromLan
            )
            PreferenceMgr.getInstance().translatePreference.saveTansToLanguage(
                toLan
            )
        }
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}

}
