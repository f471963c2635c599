package app.camera.ui.anim.stroke

import android.graphics.Paint
import android.graphics.Path

/** One stroke of a drawing: its path and the paint it is drawn with. */
class StrokePath {
    var path: Path? = null
    var paint: Paint? = null
}
