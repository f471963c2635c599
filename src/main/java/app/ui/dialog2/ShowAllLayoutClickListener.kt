package app.ui.dialog2

import android.view.View
import app.core.main.ui.click.TrackedClickListener

/**
 * Leaves the all-languages list of the language picker for the common one.
 */
class ShowAllLayoutClickListener(private val dialog: LanguageSelectDialog) : TrackedClickListener() {
    override fun onTrackedClick(view: View) {
        dialog.showAll = false
        dialog.initLanguages()
    }
}
