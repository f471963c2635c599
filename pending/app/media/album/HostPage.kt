/*
 * Receives observed values and passes each non-empty string to ContextProvider.handle; null and
 * empty strings are dropped.
 */
package app.media.album

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.service.error.ContextProvider

object HostPage : Observer<Any?> {
    override fun onChanged(msg: Any?) {
        // Any non-null value that is not a String makes this cast throw.
        val message: String? = msg as String?
        if (!TextUtils.isEmpty(message)) {
            ContextProvider.handle(message.toString())
        }
    }
}
