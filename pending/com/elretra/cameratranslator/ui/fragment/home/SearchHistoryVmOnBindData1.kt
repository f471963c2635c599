/*
 * Removes the bound entry from the saved history when it is there, then reloads the stored history
 * into the adapter and redraws the list.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.prefs.AppSettings
import app.ui.main.module.feature.home.SearchHistoryAdapter

class SearchHistoryVmOnBindData1(
    private val adapter: SearchHistoryAdapter,
    private val data: String
) : () -> Unit {
    override fun invoke() {
        AppSettings.apply {
            val his = getHistory()
            // Saving is skipped when no entry equals data.
            if (his.remove(data)) {
                saveHistory(his)
            }
            adapter.updateItems(getHistory())
            adapter.notifyDataChanged()
        }
    }
}
