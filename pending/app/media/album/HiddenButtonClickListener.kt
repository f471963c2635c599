/*
 * Holds a single shared callback whose invoke does nothing.
 */
package app.media.album

import app.callback.Callback

object HiddenButtonClickListener : Callback {
    override fun invoke() {
    }
}
