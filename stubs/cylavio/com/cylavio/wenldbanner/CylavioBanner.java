package com.cylavio.wenldbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cylavio "wenldbanner" banner view (vendor library, not served): a plain
 * container that the banner layouts can inflate.
 */
public class CylavioBanner extends FrameLayout {
    public CylavioBanner(Context context) {
        super(context);
    }

    public CylavioBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CylavioBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
