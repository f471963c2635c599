/*
 * Abstract data-binding base for a menu layout with a container, top and bottom sections and six
 * text actions. It stores the views it is given and declares one bound variable, a click listener.
 * The listener's storage is the public mClick field, and subclasses supply its setter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView textCopy;
    @NonNull
    public final TextView textPaste;
    @NonNull
    public final TextView textTranslate;
    @NonNull
    public final TextView textShare;
    @NonNull
    public final TextView textSave;
    @NonNull
    public final TextView textDelete;
    @NonNull
    public final TextView textMore;
    /**
     * Starts null, and nothing in this class reads it.
     */
    public View.OnClickListener mClick;

    public ClickMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout menuLayout, RelativeLayout topLayout, RelativeLayout bottomLayout, TextView textCopy, TextView textPaste, TextView textTranslate, TextView textShare, TextView textSave, TextView textDelete, TextView textMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuLayout = menuLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.textCopy = textCopy;
        this.textPaste = textPaste;
        this.textTranslate = textTranslate;
        this.textShare = textShare;
        this.textSave = textSave;
        this.textDelete = textDelete;
        this.textMore = textMore;
    }

    /**
     * Only declared here, so how the listener reaches the views is decided by the subclass. The
     * annotation allows null.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);
}
