/*
 * Abstract binding base that keeps two image views and a text label of one layout as final fields,
 * set once by the constructor.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public final AppCompatImageView mImageFirst;

    public final AppCompatImageView mImageSecond;

    public final TextView mTextLabel;

    public ImageTextBindingBase(
            Object component,
            View root,
            int fieldCount,
            AppCompatImageView imageFirst,
            AppCompatImageView imageSecond,
            TextView textLabel
    ) {
        super(component, root, fieldCount);
        // Fields are assigned in argument order: first image, second image, then label.
        this.mImageFirst = imageFirst;
        this.mImageSecond = imageSecond;
        this.mTextLabel = textLabel;
    }

}
