/*
 * Loads a string path or URL, or any other Glide model, into an ImageView and chooses how to load
 * a string from its extension. A null model shows the placeholder directly. Video extensions load
 * as a bitmap, and other strings pick a disk cache mode by whether they are WebP or GIF.
 */
package app.analytics

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object ImageLoader {
    private val videoExtensions: ArrayList<String> = arrayListOf("mp4", "avi", "mov", "wmv", "m4v", "flv", "f4v")
    fun loadImage(imageView: ImageView, imageUrl: Any?, placeholderDrawable: Int) {
        if (imageUrl == null) {
            imageView.setImageResource(placeholderDrawable)
        } else if (imageUrl is String) {
            //判断是否是视频录音数据
            val point = imageUrl.lastIndexOf(".")
            // The extension is everything after the last dot, lowercased. "clip.MP4" matches, and so
            // does "dir.v1/clip.mp4".
            val isVideo = !imageUrl.isEmpty() && point != -1 && point + 1 < imageUrl.length && videoExtensions.contains(imageUrl.substring(point + 1).lowercase())
            // asBitmap makes Glide decode the source into a single Bitmap and not an animated
            // drawable.
            if (isVideo) {
                Glide.with(imageView)
                        .asBitmap()
                        .load(imageUrl)
                        .apply(RequestOptions()
                                .placeholder(placeholderDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().clone())
                        .into(imageView)
            } else {
                // The query is cut off first, so "a.webp?w=200" counts as WebP; the video check
                // above does not cut it off.
                val isWebp = imageUrl.isNotEmpty() && stripQuery(imageUrl).lowercase().endsWith(".webp")
                val isGif = !isWebp && imageUrl.isNotEmpty() && stripQuery(imageUrl).lowercase().endsWith(".gif")
                // WebP caches only source data, GIF skips the disk cache, and anything else caches
                // both source and transformed results.
                val strategy = when {
                    isWebp -> DiskCacheStrategy.DATA
                    isGif -> DiskCacheStrategy.NONE
                    else -> DiskCacheStrategy.ALL
                }
                val options = RequestOptions()
                options.placeholder(placeholderDrawable)
                options.diskCacheStrategy(strategy)
                Glide.with(imageView)
                        .asDrawable()
                        .load(imageUrl)
                        .apply(options.clone())
                        .into(imageView)
            }

        } else {
            // Non-string models, such as resource ids or Uris, load with Glide defaults and no
            // placeholder.
            Glide.with(imageView).asDrawable().load(imageUrl).into(imageView)
        }
    }

    /**
     * Cuts at the first '?', or returns the string unchanged when it has none.
     */
    private fun stripQuery(value: String): String {
        val q = value.indexOf("?")
        return if (q == -1) value else value.substring(0, q)
    }
}
