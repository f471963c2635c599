package app.trans.core.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.activity.CameraHomeActivity

/** Shows the chosen source language on the photo translation home. */
class FromLanguageObserver(private val activity: CameraHomeActivity) : Observer<HuDunLanguage?> {
    override fun onChanged(value: HuDunLanguage?) {
        if (value != null) {
            activity.mDataBinding.tvFrom.text = value.name
        }
    }
}
