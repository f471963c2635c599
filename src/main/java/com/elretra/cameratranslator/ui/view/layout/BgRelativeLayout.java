/*
 * Relative layout whose background is styled by BackgroundStyler from the attributes passed at
 * inflation; both constructors run the styler right after the superclass constructor returns.
 */
package com.elretra.cameratranslator.ui.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.camera.ui.anim.style.BackgroundStyler;

public class BgRelativeLayout extends RelativeLayout {

    public BgRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundStyler styler = new BackgroundStyler(this);
        styler.apply(context, attrs);
    }

    public BgRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundStyler styler = new BackgroundStyler(this);
        styler.apply(context, attrs);
    }
}
