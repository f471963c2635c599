/*
 * Abstract data-binding base keeping an AppCompatImageView and a TextView in final fields, with no
 * variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    
    public final AppCompatImageView imageView;

    public final TextView textView;

    /**
     * The parameter image is stored as imageView.
     */
    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.textView = textView;
    }
}
