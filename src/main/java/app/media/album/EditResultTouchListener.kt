/*
 * On each ACTION_UP it stores the touch's y coordinate in the activity's fontSize. It returns
 * false, so the view still handles every touch itself.
 */
package app.media.album

import android.view.MotionEvent
import android.view.View
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity

class EditResultTouchListener(private val activity: EditTransResultNewActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        event.x
        if (event.action == MotionEvent.ACTION_UP) {
            activity.fontSize = event.y
        }
        return false
    }
}
