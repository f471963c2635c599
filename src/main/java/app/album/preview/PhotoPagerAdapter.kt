/*
 * Pager adapter that builds one full-screen image page per media item when the pager asks for it
 * and removes it when the page is discarded. The view it creates is also the page key, which is
 * why isViewFromObject compares the view with that key. Items with zero width go through Glide
 * into a PhotoView capped at 720 pixels. Items with a known width use a subsampling view whose
 * scale fits the image width to the screen.
 */
package app.album.preview

import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elretra.album.bean.MediaItem
import com.github.chrisbanes.photoview.PhotoView
import app.media.file.core.common.base.utils.UriUtils
import app.common.utils.ui.DimenUtils

class PhotoPagerAdapter(var list: ArrayList<MediaItem>) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //在此方法中，需要将图片加载到相应的容器中

        val item = list[position]

        var path = item.path
        // A missing path is resolved from the uri and media id, then written back to the item, so
        // later visits to the page skip the lookup.
        if (TextUtils.isEmpty(path)) {
            path = UriUtils.getFilePath(container.context, item.uri, item.mediaId)
            item.path = path
        }
        var view: View? = null
        Log.d("TAG", "instantiateItem() called with: container =$item , position = $position")
        //无宽度信息时用 Glide 加载，否则使用可缩放的大图控件
        if (item.width == 0) {
            val photoView = PhotoView(container.context, null)
            Glide.with(photoView).load(path)
                .centerInside()
                .override(720, 720)
                .into(photoView)
            view = photoView
        } else {
            val photo = SubsamplingScaleImageView(container.context)
            val imageSource = ImageSource.uri(path)

            //旋转 90/270 度时宽高互换
            val width = if (item.rotation / 90 % 2 == 1) item.height else item.width
            // Example: a 1080 px screen and a 2160 px wide image give 0.5; that value is the
            // starting and minimum scale, and zoom reaches 2.5 times it.
            val scale = DimenUtils.screenWidth * 1.0f / width

            photo.minScale = scale
            photo.maxScale = 2.5f * scale
            photo.setZoomEnabled(true)
            photo.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            photo.setImage(
                imageSource,
                ImageViewState(scale, PointF(0f, 0f), item.rotation)
            )
            view = photo
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * The key from instantiateItem is the view itself, so it is removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }
}
