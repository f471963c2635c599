package app.ui.dialog2

import com.google.android.material.tabs.TabLayout

/**
 * The two tabs are the source (0) and target (1) languages: picking one lists the languages for
 * that side, with the search cleared.
 */
class LanguageTabListener(private val dialog: LanguageSelectDialog) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        dialog.isFrom = tab.position == 0
        dialog.languageAdapter?.setSelectedLanguage(if (dialog.isFrom) dialog.fromLanguage else dialog.toLanguage)
        if (!dialog.searchEdit?.text.isNullOrEmpty()) {
            // Clearing the search rebuilds the list through the search watcher.
            dialog.searchEdit?.setText("")
        } else {
            dialog.initLanguages()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
