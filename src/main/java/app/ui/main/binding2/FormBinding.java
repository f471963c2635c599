/*
 * Abstract holder for a form-like layout that keeps references to text views, an input field, an
 * icon, a container, a root constraint layout and an included title-bar binding, and declares
 * setters for a text value and a click listener that subclasses implement.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.TitleBarBinding3;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class FormBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;

    public final AppCompatImageView iconView;

    /**
     * Binding for an included title-bar layout, so that layout's views are reached through this
     * object rather than as direct fields here.
     */
    public final TitleBarBinding3 includedBinding;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;
    public final AppCompatTextView contentView;
    public final AppCompatTextView subtitleView;

    public final AppCompatEditText inputEdit;
    public final AppCompatTextView hintView;

    /**
     * Left for subclasses to fill in setText; this class itself never reads it.
     */
    public java.lang.String text;

    /**
     * Left for subclasses to fill in setClickListener; this class itself never reads it.
     */
    public android.view.View.OnClickListener clickListener;

    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView, AppCompatTextView contentView, AppCompatTextView subtitleView,
            AppCompatTextView hintView, ConstraintLayout rootLayout, AppCompatEditText inputEdit,
            AppCompatImageView iconView, LinearLayout containerLayout,
            TitleBarBinding3 includedBinding, RoundRectView shapeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.includedBinding = includedBinding;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setText(java.lang.String text);
}
