/*
 * Turns a Kotlin lambda into a PermissionCallback that runs it on doNext.
 */
package app.translate.listener

import com.hd.trans.utils.PermissionCallback

class PermissionGrantedCallback(private val action: () -> Unit) : PermissionCallback {
    override fun doNext() {
        action.invoke()
    }
}
