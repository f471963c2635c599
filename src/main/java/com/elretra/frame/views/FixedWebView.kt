/*
 * WebView subclass whose only members are two constructors that forward to WebView, including the
 * (Context, AttributeSet) form used for XML inflation.
 */
package com.elretra.frame.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

}
