/*
 * Holds the back icon, bar container and two text views of a title bar, plus a click listener set
 * through the abstract setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBindingBase extends ViewDataBinding {

    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public final AppCompatImageView backImage;
    @Nullable
    public final RelativeLayout titleBar;
    @Nullable
    public final AppCompatTextView titleText;
    @Nullable
    public final AppCompatTextView actionText;

    public TitleBarBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backImage, FrameLayout frameLayout, LinearLayout linearLayout, RelativeLayout titleBar, AppCompatTextView titleText, AppCompatTextView actionText) {
        // The frameLayout and linearLayout arguments are not stored, so only four views are
        // exposed as fields. mClickListener starts null and is not assigned here.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
