/*
 * Abstract data-binding base that keeps one AppCompatImageView, handed in by the concrete
 * subclass, in the final field imageView. It declares no variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    
    public final AppCompatImageView imageView;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
