/*
 * Holds the title bar's root RelativeLayout and its five child views as final fields, all set once
 * by the public constructor. getRoot returns the RelativeLayout. There is no bind method here, so
 * the caller must look up every view and pass each one non-null.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of layout shimmer_layout (the photo-translation result's title bar, included by
 * fragment_photo_trans_result); FragmentPhotoTransResultBinding looks its views up and builds it.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivRename;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ShimmerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivEdit,
                                @NonNull AppCompatImageView ivRename, @NonNull AppCompatImageView ivStar,
                                @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivRename = ivRename;
        this.ivStar = ivStar;
        this.shimmer = shimmer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
