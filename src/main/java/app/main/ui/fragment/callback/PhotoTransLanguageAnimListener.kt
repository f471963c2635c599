/*
 * When the language-swap animation ends, swaps the photo translation's languages. The current
 * target goes through the translation-to-source map and the current source through the reverse
 * map, and then the animation is cancelled.
 */
package app.main.ui.fragment.callback

import android.view.animation.Animation
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.fragment.PhotoTransFragment
import com.elretra.cameratranslator.ui.fragment.langLiveData
import com.elretra.cameratranslator.ui.fragment.setSourceLang
import com.elretra.cameratranslator.ui.fragment.setTargetLang
import com.elretra.cameratranslator.ui.fragment.tranLangLiveData

class PhotoTransLanguageAnimListener(@JvmField val fragment: PhotoTransFragment) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {
  }

  override fun onAnimationEnd(animation: Animation) {
    val fromLang = fragment.viewModel.langLiveData.value
    val sourceLang = UIDataProvider.transLangToLangMap()[fragment.viewModel.tranLangLiveData.value]
    // Both values are read before either setter runs, so the second mapping still sees the old
    // source; CHN_ and EN are the fallbacks when a map has no entry.
    val tmpSourceLang = sourceLang ?: RCLangType.CHN_
    val targetLang = UIDataProvider.langToTranLangMap()[fromLang]
    val tmpTargetLang = targetLang ?: RCTranLangType.EN
    fragment.viewModel.setSourceLang(tmpSourceLang)
    fragment.viewModel.setTargetLang(tmpTargetLang)
    animation.cancel()
  }

  override fun onAnimationRepeat(animation: Animation) {
  }
}
