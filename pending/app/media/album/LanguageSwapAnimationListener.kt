/*
 * Swaps the source and target languages in the activity's data model when the swap animation ends.
 * It then saves both new language names to the translate preferences. Start and repeat events are
 * ignored.
 */
package app.media.album

import android.view.animation.Animation
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity

/*
 * 语言切换动画监听
 * */
class LanguageSwapAnimationListener(private val activity: CameraHomeNewActivity) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        // Keeps the old source so it can become the target after the source is overwritten.
        val mid = activity.dataModel.languageFrom.value as HuDunLanguage?
        activity.dataModel.setLanguageFrom(activity.dataModel.languageTo.value as HuDunLanguage?)
        activity.dataModel.setLanguageTo(mid)
        // Reads the values back after the swap, so the saved names match the model.
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage((activity.dataModel.languageFrom.value as HuDunLanguage?)?.name)
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage((activity.dataModel.languageTo.value as HuDunLanguage?)?.name)
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }

}
