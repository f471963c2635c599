/*
 * Abstract data-binding base for a screen built around a ViewPager inside a ConstraintLayout, with
 * left, right and bottom linear layouts, an image view and a title. Subclasses supply setClick.
 * The view fields are assigned once in the constructor, and mClickListener is the only mutable
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerScreenBinding extends ViewDataBinding {

    public android.view.View.OnClickListener mClickListener;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are positional. leftLayout, rightLayout and bottomLayout share the LinearLayout
     * type, and the two image views share a type, so only the order at the call site keeps each in
     * its proper field.
     */
    public PagerScreenBinding(Object bindingComponent, View root,
            int localFieldCount, LinearLayout leftLayout, LinearLayout rightLayout,
            ConstraintLayout rootLayout, LinearLayout bottomLayout,
            AppCompatImageView imageView, AppCompatImageView animateView , TextView skipText, TextView titleText,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener clickListener);
}
