package app.camera.translator.ui.fragment

import android.view.MotionEvent
import android.view.View
import com.elretra.cameratranslator.ui.fragment.TransResultEditFragment

class TouchYListener(
    val fragment: TransResultEditFragment
) : View.OnTouchListener {

    // Remembers the vertical position where the touch was released; never consumes the event
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        event.getX()
        if (event.action == MotionEvent.ACTION_UP) {
            // The y value is relative to the touched view.
            fragment.fontSize = event.y
        }
        return false
    }
}
