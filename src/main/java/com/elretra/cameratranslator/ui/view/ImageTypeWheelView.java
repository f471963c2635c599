/*
 * Wheel view whose items are strings, each shown as it is.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

public class ImageTypeWheelView extends WheelView {
    public ImageTypeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTypeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getDataText(Object item) {
        // Any item that is not a String throws ClassCastException here.
        return (String) item;
    }
}
