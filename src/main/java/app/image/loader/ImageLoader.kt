package app.image.loader

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's image loader: Glide's request manager for a view's lifecycle. */
object ImageLoader {
    @JvmStatic
    fun get(view: View): RequestManager = Glide.with(view)
}
