/*
 * Shows a toast built from an inflated custom layout. Each show cancels the previous toast and any
 * pending posts, lets the caller's lambda fill textView, then posts the show to the main looper.
 */
package app.ui.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.elretra.frame.R

@SuppressLint("WrongConstant")
class BetterToast(var context: Context) {

    var contentView: View?
    var duration = 1000
    val handler = Handler(Looper.getMainLooper())
    var textView: TextView
    var toast: Toast?

    fun show(msg: () -> Unit) {
        toast?.cancel()
        // A null token clears every callback on this handler, including a show from an earlier
        // call that has not run yet.
        handler.removeCallbacksAndMessages(null)
        toast = Toast(context)
        toast!!.view = contentView
        // Runs after the new toast gets contentView, so the lambda can set textView's text for
        // this toast.
        msg.invoke()
        toast!!.setGravity(17, 0, 0)
        toast!!.duration = duration
        handler.post(ShowToastRunnable(toast!!))
    }

    init {
        toast = null
        val layoutInflater = LayoutInflater.from(context)
        var content: View? = null
        val view = layoutInflater.inflate(R.layout.better_quick_toast, null)
        if (view != null) {
            content = view
        }
        contentView = content
        // Throws if inflation returned null.
        textView = content!!.findViewById(R.id.tv_text)
    }
}
