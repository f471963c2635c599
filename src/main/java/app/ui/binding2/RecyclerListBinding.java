/*
 * Abstract data-binding holder for a layout with a RecyclerView, an included title bar, an image
 * view and text views. The constructor keeps these in public final fields. A title and a click
 * listener are declared as variables that subclasses set through setTitle and setClick.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * Never written in this class; it is null unless a subclass or other code assigns it.
     */
    public String title;
    public View.OnClickListener clickListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The included layout's own binding object, so its views are reached through that binding
     * rather than directly.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView4;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView1
        , androidx.appcompat.widget.AppCompatImageView imageView
        , io.github.florent37.shapeofview.shapes.RoundRectView roundRectView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TitleBarBinding titleBar
        , androidx.appcompat.widget.AppCompatTextView textView2
        , androidx.appcompat.widget.AppCompatTextView textView3
        , androidx.appcompat.widget.AppCompatTextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Both setters are abstract, leaving it to subclasses how the values are stored and applied;
     * either one accepts null.
     */
    public abstract void setTitle( @Nullable String title);
    public abstract void setClick( @Nullable View.OnClickListener clickListener);

}
