/*
 * Every 10 ms, moves the owner's scroll view 15 px toward the bottom, then reposts itself; run has
 * no stop condition.
 */
package app.di.fragment

class ScrollUpRunnable(
    private val owner: ScrollUpOwner
) : Runnable {

    override fun run() {
        owner.getFragment().binding.scrollView.scrollBy(
            0,
            15
        )
        owner.getFragment().requireView()
            .postDelayed(
                this,
                10
            )
    }
}
