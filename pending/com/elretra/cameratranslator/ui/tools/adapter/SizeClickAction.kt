package com.elretra.cameratranslator.ui.tools.adapter

import app.core.common.ui.tools.adapter.SettingContentSizeAdapter

class SizeClickAction(private val adapter: SettingContentSizeAdapter, private val position: Int) :
    () -> Unit {
    /**
     * Passes this item's fixed position to the adapter's callback. Does nothing while
     * onSizeSelected is null.
     */
    override fun invoke() {
        adapter.onSizeSelected?.invoke(position)
    }
}
