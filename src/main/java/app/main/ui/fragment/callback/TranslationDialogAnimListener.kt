/*
 * When the swap animation ends, exchanges the dialog's source and target languages, saves both
 * names to the translate preferences, cancels the animation and retranslates.
 */
package app.main.ui.fragment.callback

import android.view.animation.Animation
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog

class TranslationDialogAnimListener(@JvmField val dialog: TranslationResultDialog) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {
  }

  override fun onAnimationEnd(animation: Animation) {
    // The old source is kept first because setLanguageFrom overwrites it, and saving and
    // translating come after both setters so they use the swapped pair.
    val oldLang = dialog.mDataModel.languageFrom.getValue()
    dialog.mDataModel.setLanguageFrom(dialog.mDataModel.languageTo.getValue())
    dialog.mDataModel.setLanguageTo(oldLang)
    PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage(dialog.mDataModel.languageFrom.getValue()?.name)
    PreferenceMgr.getInstance().translatePreference.saveFileToLanguage(dialog.mDataModel.languageTo.getValue()?.name)
    animation.cancel()
    dialog.translate()
  }

  override fun onAnimationRepeat(animation: Animation) {
  }
}
