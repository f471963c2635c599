/*
 * Shows each new target language in the screen's tvTo view.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import app.text.concat.ConcatUtils
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.activity.TextFileTranResultActivity

class TargetLanguageObserver<T>(private val activity: TextFileTranResultActivity) : Observer<T> {
    /**
     * A null language is skipped; otherwise ConcatUtils.concat gets the view, a label string and
     * the language.
     */
    override fun onChanged(toLanguage: T) {
        (toLanguage as HuDunLanguage?)?.let { ConcatUtils.concat(activity.dataBinding.tvTo, "mDataBinding.tvTo", it) }
    }
}
