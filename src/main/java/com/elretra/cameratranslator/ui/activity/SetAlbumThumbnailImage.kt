/*
 * Loads the first gallery image into the album thumbnail on the camera home screen with Glide. It
 * uses a placeholder, caches all data on disk, rounds the corners by 20 pixels and skips the fade
 * animation.
 */
package com.elretra.cameratranslator.ui.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.elretra.cameratranslator.R

suspend fun CameraHomeNewActivity.setAlbumThumbnailImage() {
    val imagePath = getFirstImageFromGallery(this)
    // If no gallery image is found, or the binding has no thumbnail view, nothing is loaded and
    // the view stays as it was.
    imagePath?.let { path ->
        mDataBinding.albumThumb?.let { imageView ->
            Glide.with(imageView.context)
                .asDrawable()
                .load(path)
                .apply(
                    RequestOptions.placeholderOf(R.drawable.empty_photo2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(RoundedCorners(20))
                        .dontAnimate()
                )
                .into(imageView)
        }
    }
}
