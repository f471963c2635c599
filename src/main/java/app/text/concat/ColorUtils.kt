package app.text.concat

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView

/** Tints an icon with a colour given as "#RRGGBB" or "#AARRGGBB". */
object ColorUtils {
    @JvmStatic
    fun setColor(color: String, view: ImageView) {
        view.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
    }
}
