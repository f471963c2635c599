/*
 * Starts or stops auto-scrolling: the second flag turns it on or off, and the first picks the
 * direction, with true meaning down.
 */
package com.elretra.cameratranslator.ui.fragment

internal class InitViewApplyLambda5(
    private val owner: RCSetSignFragment,
) : (Any, Any) -> Unit {
    override fun invoke(res: Any, res2: Any) {
        res as Boolean
        val value = res2 as Boolean
        // Acts only on a change of state, so repeated true calls never post a second runnable.
        if (owner.isAutoScrolling != value) {
            owner.isAutoScrolling = value
            if (value) {
                if (res) {
                    owner.mScrollHandler.post(owner.scrollDownRunnable)
                } else {
                    owner.mScrollHandler.post(owner.scrollUpRunnable)
                }
            } else {
                // A null token clears every pending callback, whichever direction.
                owner.mScrollHandler.removeCallbacksAndMessages(null)
            }
        }
    }
}
