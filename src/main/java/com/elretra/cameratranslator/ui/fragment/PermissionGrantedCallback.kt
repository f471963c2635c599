/*
 * Wraps an action as a no-argument callback that simply runs it.
 */
package com.elretra.cameratranslator.ui.fragment

internal class PermissionGrantedCallback(
    private val action: () -> Unit
): () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
