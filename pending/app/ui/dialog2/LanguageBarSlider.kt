/*
 * On click, checks whether the selected language supports recognition and either shows a toast
 * saying it does not or slides the language bar and result bar past each other. supportsDiscern is
 * refreshed from selectedLanguage's supportDiscern flag (1 means supported) before the check, so a
 * null selection keeps the previous value. The two 600 ms translations run together and keep their
 * end positions through fillAfter. Their ends are handed to TranslateRecordHost and
 * ResetOnAnimationEnd.
 */
package app.ui.dialog2

import android.view.View
import android.view.animation.TranslateAnimation
import app.service.error.ContextProvider
import app.ui.click.TrackedClickListener
import com.elretra.cameratranslator.R
import image.loader.DimenUtils

class LanguageBarSlider(val animatingView: AnimatingView) : TrackedClickListener() {

    override fun onViewClick(v: View) {
        animatingView.selectedLanguage?.let {
            animatingView.supportsDiscern = it.supportDiscern == 1
        }
        
        if (!animatingView.supportsDiscern) {
            animatingView.selectedLanguage?.run {
                ContextProvider.showToast(name + animatingView.resources.getString(R.string.not_support_text))
            }
        } else {
            animatingView.discernLanguage!!.run {
                // When the discern language's name equals this literal, no animation starts and
                // the click does nothing.
                if ("自动检测" != name) {
                    // Slide the two language bars past each other so they swap places
                    val endPositionX = animatingView.languageBar!!.width.toFloat() +
                            animatingView.sliderIcon!!.width.toFloat() + DimenUtils.dpToPx(18.5f)
                    animatingView.inAnimation = TranslateAnimation(
                        0f,
                        endPositionX,
                        0f,
                        0f
                    ).apply { duration = 600L }
                    animatingView.inAnimation?.fillAfter = true
                    animatingView.languageBar?.startAnimation(animatingView.inAnimation)
                    // Each bar is raised in turn, so resultBar, raised last, is drawn on top while
                    // they cross.
                    animatingView.languageBar?.bringToFront()
                    
                    // This is the negative of the distance above, measured with the result bar's
                    // width. For example, a 200 px bar, a 40 px icon and a dpToPx result of 37
                    // give -277.
                    val outEndX = (-animatingView.resultBar!!.width - 
                            animatingView.sliderIcon!!.width - DimenUtils.dpToPx(18.5f)).toFloat()
                    animatingView.outAnimation = TranslateAnimation(
                        0f,
                        outEndX,
                        0f,
                        0f
                    ).apply { duration = 600L }
                    animatingView.outAnimation?.fillAfter = true
                    animatingView.resultBar?.startAnimation(animatingView.outAnimation)
                    animatingView.resultBar?.bringToFront()
                    
                    animatingView.inAnimation?.setAnimationListener(TranslateRecordHost(animatingView))
                    animatingView.outAnimation?.setAnimationListener(ResetOnAnimationEnd(animatingView))
                }
            }
        }
    }
}
