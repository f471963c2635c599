/*
 * Hosts the view_scan layout, inflated through data binding, and keeps its own height in
 * viewHeight, refreshed on every global layout pass so callers can read it after layout.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding2.IconPairBinding
import com.elretra.cameratranslator.R

class ScanAnimView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var viewHeight: Int = 0

    lateinit var binding: IconPairBinding;

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_scan, this, true
        )

        // viewHeight stays 0 until the first layout pass; the listener is not removed, so it
        // updates on every later pass too.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewHeight = height
            }

        })
    }
}
