/*
 * Pages through OCR result images in a ViewPager. Each page is a plain ImageView loaded from the
 * displayImage of the matching entry in resultBeans. Tapping a page opens a full-image preview
 * with the whole list and the tapped index, using a shared-element transition and request code
 * 1000, so the activity receives a result. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged, including the one in updateResult, rebuilds all pages.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.PagerAdapter
import app.analytics.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class ImagePageAdapter(var activity: Activity) : PagerAdapter() {

    /**
     * Callers fill this list directly, and its size is the page count.
     */
    val resultBeans = ArrayList<RCOcrResultBean>()
    /**
     * Each page is its own key, since instantiateItem returns the ImageView itself.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun getCount() = resultBeans.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        ImageLoader.load(imageView, resultBeans[position].displayImage, R.drawable.img_photo_placeholder)
        container.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The listener captures position when the page is built, and a data change rebuilds pages
        // with their new positions.
        imageView.setOnClickListener {
            val transitionActivityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "share")
            ARouter.getInstance().build("/app/MultipleFullImagePreview")
                .withParcelableArrayList("list", resultBeans)
                .withInt("index", position)
                .withOptionsCompat(transitionActivityOptions)
                .navigation(activity, 1000)
        }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }


    override fun getItemPosition(`object`: Any) = POSITION_NONE

    fun updateResult(ocrResultBean: RCOcrResultBean) {
        // indexOf matches by RCOcrResultBean equality; if no entry matches, nothing changes and no
        // refresh happens.
        val index = resultBeans.indexOf(ocrResultBean)
        if (index == -1) {
            return
        }
        resultBeans[index] = ocrResultBean
        notifyDataSetChanged()
    }


    // Returns null when the index is outside the list
    fun getResultBean(index: Int): RCOcrResultBean? {
        // With three entries, indexes 0 to 2 return a bean, while -1 or 3 return null.
        return index.takeIf { it >= 0 && it < resultBeans.size }?.let { resultBeans[it] }
    }


}
