/*
 * For each non-null source-language update, casts the value to HuDunLanguage and passes it to
 * ConcatUtils with the tvFrom view and its label string.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import app.text.concat.ConcatUtils
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.activity.PictureTransResultActivity

class LanguageFromObserver<T>(private val activity: PictureTransResultActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        value?.let {
            ConcatUtils.concat(activity.mDataBinding.tvFrom, "mDataBinding.tvFrom", it as HuDunLanguage)
        }
    }
}
