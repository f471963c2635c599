/*
 * Runs the empty-folder holder's add callback, doing nothing when none is set.
 */
package com.elretra.cameratranslator.ui.vm

import app.ui.common.album.task.FolderEmptyVh

class FolderEmptyVhOnBindData1(private val holder: FolderEmptyVh) : () -> Unit {
    override fun invoke() {
        holder.onAddClick?.invoke()
    }
}
