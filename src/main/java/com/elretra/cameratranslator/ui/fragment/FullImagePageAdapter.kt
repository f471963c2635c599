/*
 * Pages a fixed list of OCR results in a ViewPager. Each page is a full-screen, zoomable
 * SubsamplingScaleImageView of the result's displayImage. Building a page reads the image's pixel
 * size from EXIF, or from bounds-only decoding when EXIF gives zero. It then sets the zoom range
 * so the image width fills the screen. A tap on the page goes back, and destroyItem removes the
 * view that instantiateItem added.
 */
package com.elretra.cameratranslator.ui.fragment

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.media.ExifInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import app.common.utils.ui.DimenUtils
import app.ui.util.ViewUtils

class FullImagePageAdapter(
    list: List<RCOcrResultBean>,
    private var activity: AppCompatActivity,
) : PagerAdapter() {
    /**
     * The caller's list is copied into this one, so the page count follows this copy and not later
     * changes to the caller's list.
     */
    private val resultList: MutableList<RCOcrResultBean> = ArrayList()
    // 缓存图片尺寸
    private val imageSizeCache = HashMap<Int, IntArray>()

    init {
        resultList.clear()
        resultList.addAll(list)
    }

    override fun getCount(): Int {
        return resultList.size
    }

    /**
     * Each page object is the view itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {


        val imageView = SubsamplingScaleImageView(container.context)
        val path = resultList[position].displayImage
        val uri = ImageSource.uri(path)
        // 先查缓存，再用 ExifInterface 读尺寸
        var imageSize = imageSizeCache[position]
        if (imageSize == null) {
            imageSize = IntArray(2)
            try {
                val exif = ExifInterface(path)
                // A missing tag gives 0, which triggers the fallback below. TAG_IMAGE_LENGTH holds
                // the height.
                imageSize[0] = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                imageSize[1] = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // EXIF 读取失败时退回 BitmapFactory，只解码边界
            if (imageSize[0] == 0 || imageSize[1] == 0) {
                imageSize = IntArray(2)
                try {
                    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                    // pixel data is loaded.
                    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    val bitmap = BitmapFactory.decodeFile(path, opts)
                    imageSize[0] = opts.outWidth
                    imageSize[1] = opts.outHeight
                    bitmap?.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The scale makes the image width match the screen width. For example, a 2160 px wide
        // image on a 1080 px screen gives minScale 0.5 and maxScale 1.25.
        val minScale = DimenUtils.screenWidth * 1f / imageSize[0]
        imageView.minScale = minScale
        imageView.maxScale = minScale * 2.5f
        imageView.isZoomEnabled = true
        // The custom type makes the view keep the minScale set above instead of working out its
        // own minimum.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        // The page first shows at minScale with no rotation.
        val ivState = ImageViewState(minScale, PointF(0.0f, 0.0f), SubsamplingScaleImageView.ORIENTATION_0)
        imageView.setImage(uri, ivState)
        // 用于点击关闭当前页面
        ViewUtils.setBackAction(imageView) {
            activity.onBackPressed()
        }
        // The view fills the pager in both width and height.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


}
