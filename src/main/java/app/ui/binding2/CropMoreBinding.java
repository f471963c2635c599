/*
 * Abstract data-binding holder for a layout made of seven numbered ConstraintLayouts, another
 * ConstraintLayout, a HorizontalScrollView, image and text views, linear and relative layouts, a
 * plain View and a ChildViewPager. A concrete subclass locates these views and passes them, in the
 * parameter order below, to the constructor. The constructor keeps them in public final fields, so
 * callers can reach them without further lookups. A click listener is declared for subclasses to
 * supply through setClick; apart from that, this class binds no data and only holds references.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CropMoreBinding extends ViewDataBinding {

    /**
     * Never written by this class; it stays null unless a subclass's setClick or other code
     * assigns it.
     */
    public View.OnClickListener clickListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    /**
     * The seven numbered ConstraintLayouts are separate views passed in as separate arguments; the
     * number only fixes which argument fills which field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout7;
    @NonNull
    public final android.widget.HorizontalScrollView horizontalScrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    /**
     * A ConstraintLayout kept apart from the numbered group, filled from its own constructor
     * argument.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout65;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.LinearLayout weizhi;
    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final android.view.View xian;
    /**
     * Holds the ChildViewPager from the app's own view package; its paging behaviour is defined
     * outside this class.
     */
    @NonNull
    public final com.elretra.cameratranslator.ui.view.ChildViewPager zhaoping;

    /**
     * Subclasses must pass arguments in exactly this order; many of them share a type, so a
     * swapped pair still compiles and puts the wrong view in a field.
     */
    public CropMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout1
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout3
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout4
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout5
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout6
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout7
        , android.widget.HorizontalScrollView horizontalScrollView
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.appcompat.widget.AppCompatImageView imageView3
        , androidx.appcompat.widget.AppCompatImageView imageView4
        , androidx.appcompat.widget.AppCompatImageView imageView5
        , androidx.appcompat.widget.AppCompatImageView imageView6
        , androidx.appcompat.widget.AppCompatImageView imageView7
        , androidx.constraintlayout.widget.ConstraintLayout layout65
        , android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout linearLayout2
        , android.widget.RelativeLayout relativeLayout
        , androidx.appcompat.widget.AppCompatTextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.LinearLayout weizhi
        , android.view.View xian
        , com.elretra.cameratranslator.ui.view.ChildViewPager zhaoping
    ) {
        // Java requires the super call first, so ViewDataBinding is set up with the component,
        // root and local-field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.horizontalScrollView = horizontalScrollView;
        this.imageView2 = imageView2;
        this.layout65 = layout65;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.weizhi = weizhi;
        this.xian = xian;
        this.zhaoping = zhaoping;
    }

    /**
     * Abstract, so each concrete binding decides how a listener, possibly null, is stored and
     * applied.
     */
    public abstract void setClick(@Nullable View.OnClickListener clickListener);

}
