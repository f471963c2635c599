package app.ui.dialog2

import android.view.View
import app.core.main.ui.click.TrackedClickListener

/**
 * Back from the full list: the dialog shows the usual languages of its kind again.
 */
class ShowAllLayoutClickListener(private val dialog: LanguageSelectDialog) : TrackedClickListener() {
    override fun onTrackedClick(view: View) {
        dialog.showAll = false
        dialog.initLanguages()
    }
}
