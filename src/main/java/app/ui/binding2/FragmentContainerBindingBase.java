/*
 * Abstract data-binding holder that keeps two AppCompatImageViews and a RelativeLayout from a
 * layout that also contains a FragmentContainerView; a concrete subclass passes the found views to
 * the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.fragment.app.FragmentContainerView navHostFragment
        , android.widget.RelativeLayout layout157
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        // The field named relativeLayout is filled from the layout157 argument, so subclasses must
        // pass the RelativeLayout in that position.
        this.relativeLayout = layout157;
    }

}
