/*
 * Holds direct references to the views of one layout whose root is a RelativeLayout, and
 * implements the ViewBinding contract so callers reach that root through getRoot. Nothing is
 * looked up or inflated here. Whoever builds the object must already have found each view and
 * passes it in. All fields are final, so the views bound to an instance never change after
 * construction.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

public final class ControlsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView2;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView3;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutEnd;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutStart;

    @androidx.annotation.NonNull
    public final com.hd.trans.widgets.EllipsizeEndTextView subtitleView;

    @androidx.annotation.NonNull
    public final com.hd.trans.widgets.EllipsizeEndTextView titleView;

    /**
     * Assignment is purely positional and most parameters share a type, so only the order at the
     * call site decides which view lands in which field. The NonNull annotations are not checked
     * at run time.
     */
    public ControlsBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageView iconView,
                          @androidx.annotation.NonNull android.widget.ImageView iconView2, @androidx.annotation.NonNull android.widget.ImageView iconView3,
                          @androidx.annotation.NonNull android.widget.ImageView iconView4, @androidx.annotation.NonNull android.widget.ImageView iconView5,
                          @androidx.annotation.NonNull android.widget.LinearLayout layoutEnd, @androidx.annotation.NonNull android.widget.LinearLayout layoutStart,
                          @androidx.annotation.NonNull android.widget.RelativeLayout root,
                          @androidx.annotation.NonNull com.hd.trans.widgets.EllipsizeEndTextView subtitleView,
                          @androidx.annotation.NonNull com.hd.trans.widgets.EllipsizeEndTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.iconView2 = iconView2;
        this.iconView3 = iconView5;
        this.layoutEnd = layoutEnd;
        this.layoutStart = layoutStart;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @androidx.annotation.NonNull
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

}
