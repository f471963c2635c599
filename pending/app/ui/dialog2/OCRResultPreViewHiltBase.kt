/*
 * Tab listener for a language dialog: tab 0 switches it to Chinese mode, and any tab resets
 * languageType and rebuilds the language list.
 */
package app.ui.dialog2

import com.google.android.material.tabs.TabLayout

class OCRResultPreViewHiltBase(
    val dialog: LanguageSelectDialog
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        dialog.isChinese = tab.position == 0
        dialog.languageType = if (dialog.isChinese) {
            dialog.defaultType
        } else {
            // On other tabs a null otherType falls back to defaultType.
            dialog.otherType ?: dialog.defaultType
        }
        dialog.initLanguages()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
