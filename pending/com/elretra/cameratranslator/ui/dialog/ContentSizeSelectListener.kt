/*
 * Reacts to a tap on a font-size row. It marks only that row as selected, refreshes the adapter,
 * sends the row's text size to the dialog's callback, stores the index in a static field of
 * SimulTranslateFragment, and logs the choice.
 */
package com.elretra.cameratranslator.ui.dialog

import app.ui.common.analytics.Analytics
import app.ui.common.translate.dialog.SettingContentSizeDialog
import app.ui.common.translate.interpret.adapter.ContentSizeAdapter
import app.ui.common.translate.interpret.fragment.SimulTranslateFragment

class ContentSizeSelectListener(private val adapter: ContentSizeAdapter, private val dialog: SettingContentSizeDialog) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // Every item is rewritten, so the previous selection is cleared in the same pass; a
        // position outside items then throws at the lookups below.
        dialog.items.forEachIndexed { index, item ->
            item.select = index == position
        }
        adapter.notifyDataSetChanged()
        dialog.onSizeSelected?.invoke(dialog.items[position].textSize)
        SimulTranslateFragment.contentSizeIndex = position
        Analytics.logEvent(
            page = "同声传译",
            content = "字号设置-${dialog.items[position].text}"
        )
    }

}
