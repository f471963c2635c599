/*
 * Declares the typed view fields and the listener variable for the camera home layout, leaving
 * change tracking and listener wiring to ActivityCameraHomeBindingImpl. inflate and bind both go
 * through the default binding component and, by way of the module's mapper, end in that Impl,
 * whose constructor fills these fields from the layout's binding slots.
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.CustomCameraPreviewNew;
import com.hd.trans.R;

import app.trans.core.translate.listener.CameraActionListener;

/** Binding of activity_camera_home; its variable is the screen's click listener. */
public abstract class ActivityCameraHomeBinding extends ViewDataBinding {
    /**
     * Final references handed in once by the constructor; each points at a view inside the
     * inflated layout and never changes afterwards.
     */
    @NonNull public final CustomCameraPreviewNew cameraView;
    @NonNull public final ImageView ivAlbum;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCloseExample;
    @NonNull public final ImageView ivCloseExample2;
    @NonNull public final ImageView ivFlashlight;
    @NonNull public final TextView ivHistory;
    @NonNull public final ImageView ivShare;
    @NonNull public final ImageView ivSwitch;
    @NonNull public final LinearLayout lyFrom;
    @NonNull public final LinearLayout lyTo;
    @NonNull public final RelativeLayout rlExample;
    @NonNull public final RelativeLayout rlExample2;
    @NonNull public final TextView tvFrom;
    @NonNull public final TextView tvLog;
    @NonNull public final TextView tvTo;

    /**
     * Written by the Impl's setListener; reading it gives the last value set, or null before any.
     */
    @Nullable
    protected CameraActionListener mListener;

    protected ActivityCameraHomeBinding(Object bindingComponent, View root, int localFieldCount,
            CustomCameraPreviewNew cameraView, ImageView ivAlbum, ImageView ivBack, ImageView ivCloseExample,
            ImageView ivCloseExample2, ImageView ivFlashlight, TextView ivHistory, ImageView ivShare, ImageView ivSwitch,
            LinearLayout lyFrom, LinearLayout lyTo, RelativeLayout rlExample, RelativeLayout rlExample2,
            TextView tvFrom, TextView tvLog, TextView tvTo) {
        super(bindingComponent, root, localFieldCount);
        this.cameraView = cameraView;
        this.ivAlbum = ivAlbum;
        this.ivBack = ivBack;
        this.ivCloseExample = ivCloseExample;
        this.ivCloseExample2 = ivCloseExample2;
        this.ivFlashlight = ivFlashlight;
        this.ivHistory = ivHistory;
        this.ivShare = ivShare;
        this.ivSwitch = ivSwitch;
        this.lyFrom = lyFrom;
        this.lyTo = lyTo;
        this.rlExample = rlExample;
        this.rlExample2 = rlExample2;
        this.tvFrom = tvFrom;
        this.tvLog = tvLog;
        this.tvTo = tvTo;
    }

    /**
     * Implemented by the Impl, which also marks the binding dirty so the click handlers are
     * rewired on the next rebind.
     */
    public abstract void setListener(@Nullable CameraActionListener listener);

    @Nullable
    public CameraActionListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityCameraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and builds its binding; root and attachToRoot have
        // LayoutInflater's meaning.
        return ViewDataBinding.<ActivityCameraHomeBinding>inflateInternal(inflater, R.layout.activity_camera_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraHomeBinding bind(@NonNull View view) {
        // Works on an already inflated view whose root still carries the layout's tag. The cast
        // holds because the mapper builds an ActivityCameraHomeBindingImpl for this layout.
        return (ActivityCameraHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_camera_home);
    }
}
