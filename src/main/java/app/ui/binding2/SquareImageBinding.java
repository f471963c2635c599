/*
 * Exposes an image, its SquareLayout wrapper and a text label as final fields set once at
 * construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.SquareLayout;

public abstract class SquareImageBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final SquareLayout squareLayout;
    public final TextView label;


    /**
     * Stores imageView as image and textView as label, by position; squareLayout keeps its name.
     */
    public SquareImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
                                 SquareLayout squareLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = imageView;
        this.squareLayout = squareLayout;
        this.label = textView;

    }

}
