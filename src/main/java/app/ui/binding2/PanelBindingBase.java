package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.BindingItem;

/**
 * Base for panel layouts with a close button, action bar and side containers. headerLayout is
 * passed in but not stored.
 */
public abstract class PanelBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final LinearLayoutCompat actionBar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Bindable, so setItem implementations can announce a change by property id.
     */
    @Bindable
    public BindingItem bindingItem;

    /**
     * Several parameters share a type (three image views, two LinearLayouts). A wrong argument
     * order compiles and wires the wrong view.
     */
    public PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton, LinearLayoutCompat actionBar, AppCompatImageView backIcon, AppCompatImageView menuIcon, AppCompatImageView shareIcon, LinearLayout leftContainer, RelativeLayout headerLayout, LinearLayout rightContainer, RelativeLayout bottomPanel, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.actionBar = actionBar;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
    }

    /**
     * The annotation allows null.
     */
    public abstract void setItem(@Nullable app.ui.dialog2.BindingItem bindingItem);
}
