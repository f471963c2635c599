package app.text.concat

import android.widget.TextView
import com.hd.trans.db.bean.HuDunLanguage

/** Shows a language's name in a language label; the label's name is for the log of a missing view. */
object ConcatUtils {
    @JvmStatic
    fun concat(view: TextView?, name: String, language: HuDunLanguage) {
        if (view == null) {
            android.util.Log.w("ConcatUtils", "$name is missing")
            return
        }
        view.text = language.name
    }
}
