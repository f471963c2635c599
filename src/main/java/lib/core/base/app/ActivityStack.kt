package lib.core.base.app

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activities of the app in start order; [activity] is the one on top (the last one
 * created or resumed). Activities are held weakly so a finished screen is never kept alive here.
 */
class ActivityStack(activity: Activity?) {
    private val stack = ArrayList<WeakReference<Activity>>()

    init {
        if (activity != null) push(activity)
    }

    /** The activity on top, or null when none is alive. */
    val activity: Activity?
        get() {
            prune()
            return stack.lastOrNull()?.get()
        }

    val size: Int
        get() {
            prune()
            return stack.size
        }

    fun push(activity: Activity) {
        remove(activity)
        stack.add(WeakReference(activity))
    }

    fun remove(activity: Activity) {
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    fun finishAll() {
        prune()
        for (ref in ArrayList(stack).asReversed()) {
            ref.get()?.finish()
        }
        stack.clear()
    }

    private fun prune() {
        stack.removeAll { it.get() == null }
    }

    companion object {
        @JvmStatic
        var instance: ActivityStack? = null
    }
}
