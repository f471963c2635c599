package com.hd.trans.widgets.views.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The layer over the camera preview where a recognition draws; cleared before each result. */
public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        postInvalidate();
    }
}
