package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elretra.cameratranslator.R;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with its own layout and an optional callback fired from $G1UfW.
 */
public class JzvdStdNoTitleNoClarity extends JzvdStd {
    public OnCompletionListener completionListener;
    public JzvdStdNoTitleNoClarity(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void $G1UfW() {
        // The superclass call runs first, then the listener; zwXtCSL and w7eDgB are set to GONE
        // only after the listener returns.
        super.$G1UfW();
        if (completionListener != null) {
            completionListener.onCompletion();
        }

        zwXtCSL.setVisibility(GONE);
        w7eDgB.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_video_news;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener){
        this.completionListener = onCompletionListener;
    }

    public interface OnCompletionListener{
        void onCompletion();
    }
}
