package common

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/**
 * Fails unless each view is shown with a size inside its window: laid out larger than 0×0, and its
 * whole box within the window's root (a view pushed off the edge or left at 0×0 can't be seen or tapped).
 */
fun assertLaidOut(vararg views: View) {
    for (v in views) {
        val name = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)
        assertTrue("$name is not shown", v.isShown)
        assertTrue("$name is ${v.width}×${v.height}", v.width > 0 && v.height > 0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val root = v.rootView
        val box = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        assertTrue("$name at $box lies outside its window ${root.width}×${root.height}", Rect(0, 0, root.width, root.height).contains(box))
    }
}
