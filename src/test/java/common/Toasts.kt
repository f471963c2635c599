package common

import android.widget.TextView
import com.elretra.cameratranslator.R
import org.robolectric.shadows.ShadowToast

/** The latest toast's text: QuickToast shows its message in its own view (tv_text), other toasts through makeText. */
object Toasts {
    @JvmStatic
    fun latestText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
}
