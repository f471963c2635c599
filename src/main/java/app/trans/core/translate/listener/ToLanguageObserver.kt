package app.trans.core.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.activity.CameraHomeActivity

/** Shows the chosen target language on the photo translation home and whether the pair can swap. */
class ToLanguageObserver(private val activity: CameraHomeActivity) : Observer<HuDunLanguage?> {
    override fun onChanged(value: HuDunLanguage?) {
        if (value != null) {
            activity.mDataBinding.tvTo.text = value.name
            activity.updateTranslateIcon(value)
        }
    }
}
