/*
 * Pairs a layout root with an image button and a shapeable image view. Each is stored as a final
 * field after ViewDataBinding is set up with the binding component, the root and the observed
 * field count, and subclasses supply the views.
 */
package album.ui.data.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageButton button;
    public final ShapeableImageView imageView;
    public final ConstraintLayout layout;
    public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
        , ShapeableImageView imageView
        , ConstraintLayout layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.layout = layout;
    }
}
