/*
 * Shows a white empty-state screen by inflating into this frame the same error layout that
 * SimpleErrorView uses; both constructors repeat the same two steps.
 */
package com.elretra.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elretra.frame.R;

public class SimpleEmptyView extends FrameLayout {

    public SimpleEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffffffff);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_error, this);
    }

    /**
     * There is no shared init method here, so a change to the background or layout must be made in
     * both constructors.
     */
    public SimpleEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xffffffff);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_error, this);
    }

}
