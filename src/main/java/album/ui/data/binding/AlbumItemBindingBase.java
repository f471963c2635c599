/*
 * Holds the eight views of one album grid cell as public final fields, set once by the protected
 * constructor from what the concrete binding found in the inflated layout. Dirty flags and
 * rebinding are left to subclasses and ViewDataBinding.
 */
package album.ui.data.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.SquareImageView;

/**
 * Abstract half of the album grid item binding (album_vm_media): the views the media list reads,
 * named as MediaListViewModel reads them, in the order PhotoItemBinding passes them.
 */
public abstract class AlbumItemBindingBase extends ViewDataBinding {
    public final FrameLayout itemRoot;
    public final SquareImageView ivThumb;
    public final ImageView ivPlay;
    public final RelativeLayout rlBottom;
    public final TextView tvCheck;
    public final TextView tvFormat;
    public final TextView tvTime;
    public final View viewCover;

    /**
     * The three leading arguments go straight to ViewDataBinding; the view arguments are stored
     * without checks, so a null passed for a view absent from the layout stays null in its field.
     */
    protected AlbumItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout itemRoot, SquareImageView ivThumb, ImageView ivPlay, RelativeLayout rlBottom,
            TextView tvCheck, TextView tvFormat, TextView tvTime, View viewCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.ivThumb = ivThumb;
        this.ivPlay = ivPlay;
        this.rlBottom = rlBottom;
        this.tvCheck = tvCheck;
        this.tvFormat = tvFormat;
        this.tvTime = tvTime;
        this.viewCover = viewCover;
    }
}
