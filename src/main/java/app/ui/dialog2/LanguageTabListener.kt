package app.ui.dialog2

import com.google.android.material.tabs.TabLayout

/**
 * The picker's two tabs: the first picks the source language, the second the target; switching
 * lists the languages of that side with its current language marked.
 */
class LanguageTabListener(private val dialog: LanguageSelectDialog) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        dialog.isFrom = tab.position == 0
        dialog.languageAdapter?.setSelectedLanguage(if (dialog.isFrom) dialog.fromLanguage else dialog.toLanguage)
        dialog.initLanguages()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
