/*
 * Frame layout whose background BackgroundStyler sets up from the same XML attributes the layout
 * is inflated with; both constructors do this right after the superclass has read its own
 * attributes.
 */
package com.elretra.cameratranslator.ui.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.camera.ui.anim.style.BackgroundStyler;

public class BgFrameLayout extends FrameLayout {

    public BgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundStyler styler = new BackgroundStyler(this);
        styler.apply(context, attrs);
    }

    public BgFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundStyler styler = new BackgroundStyler(this);
        styler.apply(context, attrs);
    }
}
