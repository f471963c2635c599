/*
 * Holds ten album-screen views as final fields that a subclass supplies once, in parameter order,
 * through the constructor. ViewDataBinding is set up first with the binding component, root and
 * local field count, and the fields are assigned afterwards. No bind logic lives here, so dirty
 * flags and the bind pass are left to the subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the album screen's binding (activity_media_album_new, MediaAlbumNewActivity). It holds
 * the views a concrete binding fills from its bindings array.
 */
public abstract class MediaAlbumBindingBase extends ViewDataBinding{
    /**
     * Final, so each view is fixed for the life of the binding. Nothing checks for null, so a null
     * argument is stored as it is.
     */
    public final android.widget.ImageView arrowView;
    public final android.widget.RelativeLayout backButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    public final android.widget.RelativeLayout doneButton;
    public final android.widget.LinearLayout freeLayout;
    public final androidx.recyclerview.widget.RecyclerView rvFree;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout toolbar;
    public final android.widget.TextView tvPreview;
    public final android.widget.TextView videoSelectedCountTv;

    public MediaAlbumBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView arrowView
        , android.widget.RelativeLayout backButton
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.RelativeLayout doneButton
        , android.widget.LinearLayout freeLayout
        , androidx.recyclerview.widget.RecyclerView rvFree
        , android.widget.TextView titleText
        , android.widget.RelativeLayout toolbar
        , android.widget.TextView tvPreview
        , android.widget.TextView videoSelectedCountTv
    ) {
      // The ViewDataBinding constructor must run first, so the fields are assigned only after the
      // root and local field count are set up.
      super(bindingComponent, root, localFieldCount);
        this.arrowView = arrowView;
        this.backButton = backButton;
        this.recyclerview = recyclerview;
        this.doneButton = doneButton;
        this.freeLayout = freeLayout;
        this.rvFree = rvFree;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.tvPreview = tvPreview;
        this.videoSelectedCountTv = videoSelectedCountTv;
    }
}
