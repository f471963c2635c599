/*
 * Shows an OCR result's image: either its stored display image, or its original file rotated,
 * cropped and filtered again with the chosen filter. setData stores the result and its filter,
 * then posts a HandlerFilter without reset. setFilter posts one with reset only when a result is
 * already set. The posted runnable launches a coroutine in the view tree's lifecycle scope, which
 * writes each step's bitmap into filteredBitmap before showing the final one. If no lifecycle
 * owner is found, nothing is loaded.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.imageview.ShapeableImageView
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.BitmapUtils
import kotlinx.coroutines.launch

class FilterView : ShapeableImageView {

    private var filter: RCFilter = RCFilter.Original

    var ocrResult: RCOcrResultBean? = null
    var filteredBitmap: Bitmap? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setData(data: RCOcrResultBean) {
        this.ocrResult = data
        // The result's own filter replaces any filter chosen before, so a setFilter call made
        // before setData has no effect.
        this.filter = data.filter
        post(HandlerFilter(this).apply {
            this.reset = false
            this.data = data
        })
    }

    fun setFilter(filter: RCFilter) {
        this.filter = filter
        // With no result set yet, only the field changes and nothing is redrawn.
        ocrResult?.let { data ->
            post(HandlerFilter(this).apply {
                this.reset = true
                this.data = data
            })
        }
    }


    /**
     * Loads the bitmap of [data] into the view; with [reset] the original file is
     * rotated, cropped and filtered again, otherwise the display image is shown.
     */
    private class HandlerFilter(private val view: FilterView) : Runnable {
        var data: RCOcrResultBean? = null
        var reset = false
        override fun run() {
            // Posting defers this lookup until the view is attached and its lifecycle owner can be
            // found.
            view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycleScope.launch {
                    try {
                        if (reset) {
                            view.filteredBitmap = BitmapUtils.getBitmapFromPath(data!!.originalFile)
                            view.filteredBitmap?.let { bp ->
                                view.filteredBitmap = BitmapUtils.rotateBitmap(bp, data!!.rotate)
                                val points = BitmapUtils.getCropPoints(view.filteredBitmap!!, data!!.isCropAll, data!!.points)
                                view.filteredBitmap = BitmapUtils.cropBitmap(view.filteredBitmap!!, points)
                                // The filter is read when the coroutine runs, so the latest
                                // setFilter value is the one applied.
                                view.filteredBitmap = BitmapUtils.filterBitmap(view.filter, view.filteredBitmap!!)
                            }
                        } else {
                            view.filteredBitmap = BitmapUtils.getBitmapFromPath(data!!.displayImage)
                        }
                        view.setImageBitmap(view.filteredBitmap)
                    } catch (e: Throwable) {
                        Log.e("SmartCropImageView", "setData1: ", e)
                    }
                }
            }
        }

    }

}
