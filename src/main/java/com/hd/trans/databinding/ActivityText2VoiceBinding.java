/*
 * Gives typed access to the text-to-voice test screen's two buttons, input field, result text and
 * video view. It also holds the single click listener that both buttons share. setClick is left to
 * the subclass, which stores the listener and schedules the rebind that attaches it. inflate and
 * bind use DataBindingUtil's default component and the activity_text_2_voice layout id.
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

/** Binding of activity_text_2_voice; its variable is the click listener of both buttons. */
public abstract class ActivityText2VoiceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStart;
    @NonNull
    public final Button btnText2Voice;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final VideoView videoView;

    /**
     * Holds whatever setClick last received. It may be null, and getClick returns it even before
     * the views have been rebound.
     */
    @Nullable
    protected View.OnClickListener mClick;

    protected ActivityText2VoiceBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnStart, Button btnText2Voice, EditText etContent, TextView tvResult, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.btnStart = btnStart;
        this.btnText2Voice = btnText2Voice;
        this.etContent = etContent;
        this.tvResult = tvResult;
        this.videoView = videoView;
    }

    /**
     * The subclass must mark the listener dirty; otherwise the buttons keep their previous
     * listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityText2VoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null for the inflated tree to be added.
        return ViewDataBinding.<ActivityText2VoiceBinding>inflateInternal(inflater, R.layout.activity_text_2_voice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityText2VoiceBinding bind(@NonNull View view) {
        return (ActivityText2VoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_text_2_voice);
    }
}
