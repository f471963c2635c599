package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elretra.cameratranslator.R;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with its own layout and an optional callback fired from onStateAutoComplete.
 */
public class JzvdStdNoTitleNoClarity extends JzvdStd {
    public OnCompletionListener completionListener;
    // Jzvd's full screen leaves a copy of the player in its place, made through this constructor.
    public JzvdStdNoTitleNoClarity(Context context) {
        this(context, null);
    }

    public JzvdStdNoTitleNoClarity(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onStateAutoComplete() {
        // The superclass call runs first, then the listener; the replay button and text are set to GONE
        // only after the listener returns.
        super.onStateAutoComplete();
        if (completionListener != null) {
            completionListener.onCompletion();
        }

        startButton.setVisibility(GONE);
        replayTextView.setVisibility(GONE);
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
