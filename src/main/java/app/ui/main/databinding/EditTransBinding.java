/*
 * Abstract binding base for an editing screen with back, previous and next image buttons, an
 * EditText inside a NestedScrollView, a middle label, a confirm button and two spacer views. It
 * exposes these as final fields and leaves setClick to a subclass. getClick reads the public
 * mClick field, which this class never assigns, so it returns null until something else writes it.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * inputLayout is taken by the constructor but not kept as a field.
 */
public abstract class EditTransBinding extends ViewDataBinding {

    public final android.widget.ImageView backButton;
    public final android.widget.ImageView nextButton;
    public final android.widget.EditText etContent;
    public final android.widget.ImageView prevButton;
    public final android.widget.TextView middleView;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final android.widget.TextView confirmButton;
    public final android.widget.Space spaceDownEdit;
    public final View spaceEnd;
    /**
     * Not final, so any code can replace the listener directly without going through setClick.
     */
    public android.view.View.OnClickListener mClick;

    public EditTransBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView nextButton
        , android.widget.EditText etContent
        , android.widget.ImageView prevButton
        , android.widget.LinearLayout inputLayout
        , android.widget.TextView middleView
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.TextView confirmButton
        , android.widget.Space spaceDownEdit
        , View spaceEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.etContent = etContent;
        this.prevButton = prevButton;
        this.middleView = middleView;
        this.nestedScrollView = nestedScrollView;
        this.confirmButton = confirmButton;
        this.spaceDownEdit = spaceDownEdit;
        this.spaceEnd = spaceEnd;
    }

    public abstract void setClick(android.view.View.OnClickListener Click);

    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
}
