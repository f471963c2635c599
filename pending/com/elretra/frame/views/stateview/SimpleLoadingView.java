/*
 * Shows a white loading screen: both constructors inflate the loading layout into this frame and
 * switch its progress bar to a software layer.
 */
package com.elretra.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elretra.frame.R;

public class SimpleLoadingView extends FrameLayout {

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The inflated layout is attached to this view, so calling this again adds a second copy of
     * the children.
     */
    public final void initView() {
        setBackgroundColor(0xffffffff);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_loading, this);
        findViewById(R.id.progressBar).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public SimpleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
