/*
 * Click listener that clears the language dialog's loading state, then reloads its language list.
 */
package app.ui.dialog2

import android.view.View

import app.ui.listener.BaseClickListener

class LanguageDismissListener(val dialog: LanguageSelectDialog) : BaseClickListener() {
    override fun onViewClicked(view: View) {
        dialog.showLoading = false
        dialog.initLanguages()
    }
}
