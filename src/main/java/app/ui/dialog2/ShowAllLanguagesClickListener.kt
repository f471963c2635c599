/*
 * Tracked click that switches a LanguageSelectDialog to show all languages and then rebuilds its
 * list through initLanguages.
 */
package app.ui.dialog2

import android.view.View
import app.core.main.ui.click.TrackedClickListener

class ShowAllLanguagesClickListener(private val dialog: LanguageSelectDialog) : TrackedClickListener() {

    override fun onTrackedClick(view: View) {
        dialog.showAll = true
        dialog.initLanguages()
    }

}
