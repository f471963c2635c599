/*
 * Holds the three state views of layout_voice_play_view as final fields that the constructor sets
 * once: a loading ProgressBar and the normal and playing icons. inflate creates the binding
 * through ViewDataBinding.inflateInternal with R.layout.layout_voice_play_view, and bind wraps a
 * view tree already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

/** Binding of layout_voice_play_view (VoicePlayView's content). */
public abstract class LayoutVoicePlayViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar statusLoading;
    @NonNull
    public final ImageView statusNormal;
    @NonNull
    public final ImageView statusPlaying;

    protected LayoutVoicePlayViewBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar statusLoading, ImageView statusNormal, ImageView statusPlaying) {
        // The generated subclass passes the views in the order loading, normal, playing, matching
        // these parameters.
        super(bindingComponent, root, localFieldCount);
        this.statusLoading = statusLoading;
        this.statusNormal = statusNormal;
        this.statusPlaying = statusPlaying;
    }

    @NonNull
    public static LayoutVoicePlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only inflate forms that take a root and attachToRoot are declared here; root may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutVoicePlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutVoicePlayViewBinding>inflateInternal(inflater, R.layout.layout_voice_play_view, root, attachToRoot, component);
    }

    public static LayoutVoicePlayViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVoicePlayViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to be the root of a layout_voice_play_view layout.
        return (LayoutVoicePlayViewBinding) bind(component, view, R.layout.layout_voice_play_view);
    }
}
