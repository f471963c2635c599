package app.media.album

import app.core.main.ui.click.ClickAction

/**
 * The edit screen's leave dialog: "取消" only closes the dialog.
 */
object NoOpCallback : ClickAction {
    override fun run() {
    }
}
