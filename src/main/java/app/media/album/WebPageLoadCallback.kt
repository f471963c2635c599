/*
 * When an animation ends, this swaps the source and target languages in the activity's data model
 * and saves both names to the translate preferences. It then cancels the animation and starts a
 * file translation unless ivTakePhone is visible.
 */
package app.media.album

import android.view.animation.Animation
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity
import app.ui.util.ViewUtils

class WebPageLoadCallback(private val activity: PictureTransResultNewActivity) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        // The old source language is kept here because the next call overwrites it.
        val value: HuDunLanguage? = activity.mDataModel.getLanguageFrom().getValue()
        activity.mDataModel
            .setLanguageFrom(activity.mDataModel.getLanguageTo().getValue())
        activity.mDataModel.setLanguageTo(value)
        PreferenceMgr.getInstance()
            .getTranslatePreference()
            .saveFileFromLanguage(
                activity.mDataModel
                    .getLanguageFrom().getValue()?.getName()
            )
        PreferenceMgr.getInstance()
            .getTranslatePreference()
            .saveFileToLanguage(activity.mDataModel.getLanguageTo().getValue()?.getName())
        animation.cancel()
        // A translation starts only when ivTakePhone is not visible.
        if (!ViewUtils.isVisible(activity.mDataBinding.ivTakePhone)) {
            activity.startFileTranslate()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
