/*
 * Keeps the views of a preview item: an image, an overlay view, an icon and two text lines. Each
 * is assigned once to a final field after ViewDataBinding is initialized, and subclasses pass in
 * the views.
 */
package album.ui.data.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreviewItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View overlayView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public PreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , View overlayView
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
