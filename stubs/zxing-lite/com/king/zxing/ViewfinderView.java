/*
 * Stand-in for ZXingLite's ViewfinderView (com.github.jenly1314:zxing-lite, not served here): the
 * scanning frame drawn over the camera preview. A plain view; it draws nothing.
 */
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
