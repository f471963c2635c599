/*
 * Holds two AppCompatImageView references, ivDown and ivUp, set once by the constructor in that
 * positional order. Swapping the arguments would compile but exchange the two.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    public final AppCompatImageView ivDown;
    public final AppCompatImageView ivUp;

    public IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView ivDown, AppCompatImageView ivUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDown = ivDown;
        this.ivUp = ivUp;

    }

}
