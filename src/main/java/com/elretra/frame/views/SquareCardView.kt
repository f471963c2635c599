/*
 * CardView subclass that measures its height with the width spec, so the view comes out square.
 */
package com.elretra.frame.views

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 *Des: 正方形的CardView
 **/

class SquareCardView : CardView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * For example, an EXACTLY 200px width spec yields a 200px height, whatever height spec the
     * parent passed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // 强制设置正方形的宽高
    }

}
