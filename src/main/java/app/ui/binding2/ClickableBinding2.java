/*
 * Abstract binding base that keeps five views handed in by a subclass constructor, plus a click
 * listener field; subclasses implement setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding2 extends ViewDataBinding {

    /**
     * Null until something assigns it; the constructor leaves it unset.
     */
    public View.OnClickListener click;
    public final AppCompatImageView btnBack;
    public final FrameLayout flContainer;
    public final LinearLayout llLang;
    public final RelativeLayout llTop;
    public final AppCompatTextView tvLang;

    public ClickableBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                AppCompatImageView btnBack
            ,FrameLayout flContainer
            , LinearLayout llLang
            , RelativeLayout llTop
            , AppCompatTextView tvLang
    ) {
        // The super call must come first; the five view fields are final, so they are assigned
        // only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.flContainer = flContainer;
        this.llLang = llLang;
        this.llTop = llTop;
        this.tvLang = tvLang;
    }

    public abstract void setClick(View.OnClickListener Click);
}
