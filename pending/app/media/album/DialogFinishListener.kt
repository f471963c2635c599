package app.media.album

import app.ui.click.Callback

class DialogFinishListener(private val dialogHost: DialogHost) : Callback {
    /**
     * Finishing the host activity closes the whole screen, not only the dialog.
     */
    override fun onFinish() {
        dialogHost.activity.finish()
    }
}
