/*
 * Abstract data-binding holder for a row of three image views with one click listener variable,
 * set through the abstract setClick that the concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding2 extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;

    public View.OnClickListener clickListener;

    public ImageButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView firstImage, AppCompatImageView secondImage
        , AppCompatImageView thirdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    /**
     * Declared to accept null; the subclass decides which of the images receive the listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
