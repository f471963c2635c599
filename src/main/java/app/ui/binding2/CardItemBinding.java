/*
 * Base binding that gives a row's views to callers as public final fields, so row code can set
 * images, texts and overlay views without looking them up. Subclasses pass the views in through
 * the constructor, which hands the binding component, root and local field count to
 * ViewDataBinding before storing each view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * A record row (vm_home_record). Fields named after the row holder (RecordHolder) in the data-binding
 * compiler's alphabetical parameter order.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    public final AppCompatImageView btnCheck;

    public final AppCompatImageView btnMenu;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivImage;

    public final TextView tvCount;

    public final TextView tvDes;

    public final TextView tvName;

    public final AppCompatImageView tvNew;

    public final TextView tvTime;

    public final View viewAlpha;

    public final View viewBg;

    /**
     * Parameters are positional, and neighbours share types: btnCheck and btnMenu are both image
     * views, and tvCount, tvDes and tvName are all text views. A subclass that swaps two of them
     * still compiles but binds the wrong view.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView btnCheck, AppCompatImageView btnMenu, CardView cardPanel,
                              ConstraintLayout contentLayout, AppCompatImageView ivImage,
                              RoundRectView firstLayout, RoundRectView thirdLayout,
                              TextView tvCount, TextView tvDes, TextView tvName, AppCompatImageView tvNew,
                              TextView tvTime, View viewAlpha, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnMenu = btnMenu;
        this.contentLayout = contentLayout;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvTime = tvTime;
        this.viewAlpha = viewAlpha;
        this.viewBg = viewBg;
    }
}
