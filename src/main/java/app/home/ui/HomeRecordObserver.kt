/*
 * Opens the text translation screen for an observed TranslateRecord. It creates a limit listener
 * and passes it and the record to TextHomeNewActivity through static setters, then starts that
 * activity.
 */
package app.home.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.hd.trans.db.bean.TranslateRecord
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class HomeRecordObserver(
    private val fragment: HomeRecordFragment
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // 获取 Fragment 所在的上下文
        val ctx = fragment.context
        // 获取限制监听器
        val listener = TranslateLimitListener.create()

        // 将翻译记录的监听器和数据传递值 TextHomeNewActivity
        TextHomeNewActivity.setLimitListener(listener)
        // The value must be a TranslateRecord or the cast throws; both setters run before the
        // intent is sent.
        TextHomeNewActivity.setFavoriteRecord(value as TranslateRecord)

        // 启动 TextHomeNewActivity 的 Intent
        val intent = Intent(ctx, TextHomeNewActivity::class.java)
        // Throws NullPointerException if the fragment has no context, as happens when it is
        // detached.
        ctx!!.startActivity(intent)
    }
}
