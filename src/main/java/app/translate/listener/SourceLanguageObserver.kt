/*
 * Shows each new source language in the screen's tvFrom view.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import app.text.concat.ConcatUtils
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.activity.TextFileTranResultActivity

class SourceLanguageObserver<T>(private val activity: TextFileTranResultActivity) : Observer<T> {
    /**
     * A null language is skipped; otherwise ConcatUtils.concat gets the view, a label string and
     * the language.
     */
    override fun onChanged(fromLanguage: T) {
        (fromLanguage as HuDunLanguage?)?.let { ConcatUtils.concat(activity.dataBinding.tvFrom, "mDataBinding.tvFrom", it) }
    }
}
