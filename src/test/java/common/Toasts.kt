package common

import android.widget.TextView
import com.elretra.cameratranslator.R
import org.robolectric.shadows.ShadowToast

/** The latest toast's text (posted toasts shown first): QuickToast shows its message in its own view (tv_text), other toasts through makeText. */
object Toasts {
    @JvmStatic
    fun latestText(): String? =
        // BetterToast (ContextProvider's toasts) shows its toast from a posted runnable.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle().let { ShadowToast.getLatestToast() }?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
}
