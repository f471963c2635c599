package com.elretra.cameratranslator.ui.tools.adapter

import app.ui.adapter2.ContentSizeAdapter

class SizeClickAction(private val adapter: ContentSizeAdapter, private val position: Int) :
    () -> Unit {
    /**
     * Passes this item's fixed position to the adapter's callback. Does nothing while
     * onItemClick is null.
     */
    override fun invoke() {
        adapter.onItemClick?.invoke(position)
    }
}
