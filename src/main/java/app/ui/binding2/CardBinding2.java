/*
 * Exposes the views of a card layout as final fields, set once at construction: a ConstraintLayout
 * root, two images, a text column and four text views for title, subtitle, price and date.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {
    public final ConstraintLayout cardRoot;
    public final AppCompatImageView coverImage;
    public final LinearLayout contentColumn;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView badgeIcon;
    public final TextView priceView;
    public final TextView dateView;


    /**
     * Arguments are matched by position, not by name, and several are renamed when stored: root
     * becomes cardRoot, iconView becomes coverImage, textColumn becomes contentColumn and
     * iconRight becomes badgeIcon. A subclass must pass the views in exactly this order, since a
     * swap of same-typed views would still compile.
     */
    public CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
                           AppCompatImageView iconView, LinearLayout textColumn, LinearLayout infoRow,
                           TextView titleView, TextView subtitleView, AppCompatImageView iconRight, TextView priceView,
                           TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = root;
        this.coverImage = iconView;
        this.contentColumn = textColumn;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeIcon = iconRight;
        this.priceView = priceView;
        this.dateView = dateView;
    }

}
