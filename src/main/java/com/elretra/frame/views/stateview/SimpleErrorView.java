/*
 * Shows a white error screen by inflating the error layout into this frame; all three constructors
 * go through initView.
 */
package com.elretra.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elretra.frame.R;

public class SimpleErrorView extends FrameLayout {

    /**
     * Code-only constructor, which StateView uses for its fallback view when a factory returns no
     * view.
     */
    public SimpleErrorView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        setBackgroundColor(0xffffffff);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_error, this);
    }

    public SimpleErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
