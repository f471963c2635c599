/*
 * Wraps an optional callback; invoking runs it, or does nothing when it is null.
 */
package com.elretra.cameratranslator.ui.fragment

class SaveRecordAction(private val call: (() -> (Unit))?) : () -> Unit {

    override fun invoke() {
        call?.invoke()
    }
}
