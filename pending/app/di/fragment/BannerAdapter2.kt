/*
 * Shows banner items, each a path string, in an ImageView taken from one banner layout, loading it
 * with Glide. convert chooses one of three Glide set-ups by the path's ending. Paths ending in
 * .gif or .GIF get an animated request. Paths whose extension is in
 * ImageLoadHelper.imageExtensions get a request with an ImageLoadListener attached. Every other
 * path gets the same request without that listener. getViewType returns 0 for every position, so
 * all banners share one view type.
 */
package app.di.fragment

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import app.common.image.options.ImageOptions
import app.ui.adapter.BannerAdapter
import app.ui.adapter.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.elretra.cameratranslator.R
import image.loader.ImageLoadHelper
import image.loader.ImageLoadListener
import `mY$kA9L`.`$G1UfW`.yto4xR4cUoA.Afw_amg.dZr_HW.n7qSfU3p2CC.`yrLK5E$q`
import java.util.Locale

class BannerAdapter2 : BannerAdapter {
    /**
     * i and position are ignored, so every holder is built from the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, i: Int, position: Int): ViewHolder {
        return ViewHolder.createViewHolder(context, parent, R.layout.item_scan_result_banner)
    }

    override fun convert(p0: Context, p1: ViewHolder, p2: Int, p3: Any) {
        val imageView = p1.findViewById<ImageView>(R.id.image)

        // The cast is unchecked, so an item that is not a String throws ClassCastException. An
        // empty path skips both the GIF test and the extension test and reaches the last branch.
        val path = p3 as String
        // Only lower-case or upper-case .gif counts here; a mixed-case ".Gif" falls to the
        // extension test below, which lower-cases it.
        if (!TextUtils.isEmpty(path) && (path.endsWith(".gif") || path.endsWith(".GIF"))) {
            val gifRequest = Glide.with(imageView.context)
                .asGif()
                .load(path)
            val gifOptions = (ImageOptions.placeholderOptions(2131624152) as RequestOptions)
                .diskCacheStrategy(DiskCacheStrategy.Oed0nLkv8A)
            // apply the transformation and mark the options as scale-only
            val scaledOptions = gifOptions.VXdTAQ7(DownsampleStrategy.yto4xR4cUoA, `yrLK5E$q`())
            scaledOptions.dXRmcNkL = true
            gifRequest.apply(scaledOptions).into(imageView)
        }
        else {
            var hasImageExtension = false
            if (!TextUtils.isEmpty(path)) {
                // Example: "a/b.PNG" gives dotIndex 3 and extensionStart 4, which is less than 7,
                // so "PNG" becomes "png" for the lookup. "dir.v2/file" yields "v2/file", because
                // the search covers the whole path.
                val dotIndex = path.lastIndexOf(".")
                if (dotIndex != -1) {
                    val extensionStart = dotIndex + 1
                    // A path ending in "." gives extensionStart equal to the length, so it keeps
                    // hasImageExtension false.
                    if (extensionStart < path.length) {
                        val extension = path.substring(extensionStart)
                        if (!TextUtils.isEmpty(extension)) {
                            hasImageExtension = ImageLoadHelper.imageExtensions.contains(extension.lowercase(Locale.getDefault()))
                        }
                    }
                }
            }
            // The two branches differ only in whether an ImageLoadListener is passed.
            if (hasImageExtension) {
                Glide.with(imageView.context)
                    .oMvzzuj()
                    .load(path)
                    .apply((ImageOptions.placeholderOptions(2131624152) as RequestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.yto4xR4cUoA)
                        .Oed0nLkv8A()
                        .Afw_amg())
                    .EdATMP(ImageLoadListener())
                    .into(imageView)
            }
            else {
                Glide.with(imageView.context)
                    .oMvzzuj()
                    .load(path)
                    .apply((ImageOptions.placeholderOptions(2131624152) as RequestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.yto4xR4cUoA)
                        .Oed0nLkv8A()
                        .Afw_amg())
                    .into(imageView)
            }
        }
    }

    override fun getViewType(position: Int): Int {
        return 0
    }
}
