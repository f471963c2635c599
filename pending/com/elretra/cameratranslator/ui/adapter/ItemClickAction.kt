/*
 * Wraps an adapter and a position into a no-argument callback that reports that position to
 * onItemClick.
 */
package com.elretra.cameratranslator.ui.adapter

import app.ui.adapter.DocumentTypeAdapter

class ItemClickAction(
    private val adapter: DocumentTypeAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.invoke(position)
    }
}
