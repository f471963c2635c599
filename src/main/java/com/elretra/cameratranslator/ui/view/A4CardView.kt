/*
 * Card view whose measured height is derived from its measured width, so the card keeps a fixed
 * page shape whatever height size its parent offers.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class A4CardView: CardView {
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specModeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height follows the width at the A4 aspect ratio, keeping the height mode
        val spec = MeasureSpec.makeMeasureSpec(
            (specSizeWidth / 0.70827067F).toInt(),
            specModeHeight
        )
        // Example: a width of 600 gives a height size of 847 after truncation, measured under the
        // parent's original height mode.
        super.onMeasure(widthMeasureSpec, spec)
    }
}
