/*
 * Gives typed access to the nineteen views of the photo-translation result screen and holds the
 * one click listener that the layout binds. The subclass supplies setClick, which stores the
 * listener and schedules a rebind that attaches it to the clickable views. Both inflate and bind
 * use DataBindingUtil's default component. They return whatever binding the library has registered
 * for activity_picture_trans_result, which the cast in bind relies on.
 */
package com.hd.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.R;

/** Binding of activity_picture_trans_result; its variable is the screen's click listener. */
public abstract class ActivityPictureTransResultBinding extends ViewDataBinding {
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView btnRetake;
    @NonNull public final TextView btnSave;
    @NonNull public final TextView btnShare;
    @NonNull public final TextView btnText;
    @NonNull public final View doubleClickView;
    @NonNull public final ImageView ivAppIcon;
    /**
     * An ImageSwitcher, so the picture can be swapped between the images it holds rather than set
     * on a single ImageView.
     */
    @NonNull public final ImageSwitcher ivPicture;
    @NonNull public final ImageView ivQrCode;
    @NonNull public final ImageView ivSwitch;
    @NonNull public final LinearLayout llCode;
    @NonNull public final LinearLayout llSavePhoto;
    @NonNull public final LinearLayout llTipsClose;
    @NonNull public final LinearLayout lyFrom;
    @NonNull public final LinearLayout lyTo;
    @NonNull public final TextView tvAppName;
    @NonNull public final TextView tvFrom;
    @NonNull public final TextView tvTipsChangePic;
    @NonNull public final TextView tvTo;

    /**
     * The last listener passed to setClick. It may be null, and it stays null until setClick runs.
     */
    @Nullable
    protected View.OnClickListener mClick;

    protected ActivityPictureTransResultBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView btnBack, TextView btnRetake, TextView btnSave, TextView btnShare, TextView btnText,
            View doubleClickView, ImageView ivAppIcon, ImageSwitcher ivPicture, ImageView ivQrCode, ImageView ivSwitch,
            LinearLayout llCode, LinearLayout llSavePhoto, LinearLayout llTipsClose, LinearLayout lyFrom,
            LinearLayout lyTo, TextView tvAppName, TextView tvFrom, TextView tvTipsChangePic, TextView tvTo) {
        // The subclass passes 0 here, since this layout binds a plain listener and has no
        // observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnRetake = btnRetake;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.btnText = btnText;
        this.doubleClickView = doubleClickView;
        this.ivAppIcon = ivAppIcon;
        this.ivPicture = ivPicture;
        this.ivQrCode = ivQrCode;
        this.ivSwitch = ivSwitch;
        this.llCode = llCode;
        this.llSavePhoto = llSavePhoto;
        this.llTipsClose = llTipsClose;
        this.lyFrom = lyFrom;
        this.lyTo = lyTo;
        this.tvAppName = tvAppName;
        this.tvFrom = tvFrom;
        this.tvTipsChangePic = tvTipsChangePic;
        this.tvTo = tvTo;
    }

    /**
     * The subclass must store the listener in mClick and mark it dirty; the views only receive it
     * on the next executeBindings.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        // Returns the stored value even when the pending rebind that applies it to the views has
        // not run yet.
        return mClick;
    }

    @NonNull
    public static ActivityPictureTransResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal. When attachToRoot is true, root must be non-null.
        return ViewDataBinding.<ActivityPictureTransResultBinding>inflateInternal(inflater, R.layout.activity_picture_trans_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPictureTransResultBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_picture_trans_result.
        return (ActivityPictureTransResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_picture_trans_result);
    }
}
