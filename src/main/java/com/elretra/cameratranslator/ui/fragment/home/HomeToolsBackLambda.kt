/*
 * Handles a back action by passing it to the activity's onBackPressed through
 * requireBetterActivity; the dataBinding it holds is never read.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.ui.binding2.FragmentHomeToolsBinding
import kotlin.jvm.functions.Function0

internal class HomeToolsBackLambda(
    private val `this$0`: HomeToolsFragment,
    private val dataBinding: FragmentHomeToolsBinding,
) : Function0<Unit> {
    override fun invoke() {
        `this$0`.requireBetterActivity().onBackPressed()
    }
}
