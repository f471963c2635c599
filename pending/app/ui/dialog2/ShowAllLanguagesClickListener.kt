package app.ui.dialog2

import android.view.View
import app.ui.click.TrackedClickListener

class ShowAllLanguagesClickListener(private val dialog: LanguageSelectDialog) : TrackedClickListener() {

    override fun onClick(view: View) {
        // showAll is set before initLanguages so the rebuild sees the new flag.
        dialog.showAll = true
        dialog.initLanguages()
    }

}
