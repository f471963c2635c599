/*
 * Ignores all three arguments and only ends sign editing on the fragment.
 */
package com.elretra.cameratranslator.ui.fragment

internal class InitViewApplyLambda3(
    private val owner: RCSetSignFragment,
) : (Any, Int, Int) -> Unit {
    override fun invoke(res: Any, v2: Int, v3: Int) {
        owner.finishSignEdit()
    }
}
