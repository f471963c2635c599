package app.core.base.ui.helper

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.util.Log

/**
 * Clipboard reading for the quick-translate banner, and the back-press report of a screen.
 */
object ClipboardHelper {
    /** The page the user came from when a cashier opens. */
    var lastPage: String = ""

    /** The clipboard's first item as text, or "" when it is empty. */
    fun getClipboardText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return ""
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }

    fun onActivityBack(activity: Activity) {
        Log.d("ActivityErrorReporter", "back: " + activity.javaClass.simpleName)
    }
}
