/*
 * Abstract data-binding holder for a card screen with a header row, three images, title and
 * subtitle texts and a nested title bar binding. It exposes two bindable variables, a title string
 * and a click listener, and each is set through an abstract setter that the concrete subclass
 * implements to update the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final AppCompatImageView imageBack;
    public final RelativeLayout headerLayout;
    /**
     * Nested binding for an included layout, so the title bar's own views are reached through this
     * field rather than directly.
     */
    public final app.ui.binding2.TitleBarBinding3 titleBar;
    public final AppCompatTextView subtitleText;

    public String title;

    public View.OnClickListener clickListener;

    public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, RoundRectView roundRectView, AppCompatImageView imageLeft
        , AppCompatImageView imageRight, AppCompatImageView imageBack, RelativeLayout headerLayout
        , app.ui.binding2.TitleBarBinding3 titleBar, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageBack = imageBack;
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
    }
    /**
     * Declared to accept null, like setClick below.
     */
    public abstract void setTitle(@Nullable String title);


    public abstract void setClick(@Nullable View.OnClickListener clickListener);

}
