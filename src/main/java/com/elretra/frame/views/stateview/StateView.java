/*
 * Frame that holds a content view and an error view, with the error view supplied by a replaceable
 * ErrorViewFactory. setSetErrorView wraps a caller's factory so that a null result becomes a
 * SimpleErrorView, and setViewVisible switches children between VISIBLE and GONE.
 */
package com.elretra.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.common.widget.state.DefaultErrorViewFactory;
import app.ui.common.widget.state.ErrorViewFactory;

public class StateView extends FrameLayout {

    /**
     * Receives this frame; it is replaced only when a non-null factory is passed to
     * setSetErrorView.
     */
    public ErrorViewFactory errorViewFactory = new DefaultErrorViewFactory(this);
    public View contentView;
    /**
     * The error view, built on the first error and shown again for later ones.
     */
    public View errorView;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return params;
    }

    /**
     * A null factory is ignored and the current one stays; otherwise the wrapper calls the given
     * factory and falls back to a plain SimpleErrorView whenever it returns null.
     */
    public void setSetErrorView(ErrorViewFactory factory){
        if(factory==null) return;
        StateView stateView = this;
        errorViewFactory = new ErrorViewFactory() {
            @Override
            public View createView(int errorCode, String text) {
                View view = factory.createView(errorCode, text);
                if(view == null)
                    view = new SimpleErrorView(stateView.getContext());
                return view;
            }
        };
    }

    /**
     * Hides with GONE so the view takes no layout space, and writes visibility only when it
     * differs from the current state; a null view is ignored.
     */
    public final void setViewVisible(View view, boolean visibility) {
        if (view == null) return;
        if (visibility) {
            if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        } else {
            if (view.getVisibility() != View.GONE) view.setVisibility(View.GONE);
        }
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
