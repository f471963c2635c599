/*
 * For each non-null target-language update, refreshes the activity's change icon with the
 * HuDunLanguage value, then passes it to ConcatUtils with the tvTo view and its label.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import app.text.concat.ConcatUtils
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.activity.PictureTransResultActivity

class LanguageToObserver<T>(private val activity: PictureTransResultActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        value?.let {
            activity.updateChangeIcon(value as HuDunLanguage)
            ConcatUtils.concat(activity.mDataBinding.tvTo, "mDataBinding.tvTo", value)
        }
    }
}
