/*
 * Abstract data-binding holder for a card layout: an outer LinearLayout, a CardView, four numbered
 * sets of ImageView, LinearLayout and TextView, and two Space views, all fixed at construction.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    /**
     * The outer container comes from the first LinearLayout argument and is separate from the
     * numbered layoutFirst to layoutFourth.
     */
    public final LinearLayout layoutCard;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final Space spaceFirst;
    public final Space spaceSecond;
    public final TextView textFirst;
    public final TextView textFourth;
    public final TextView textSecond;
    public final TextView textThird;

    /**
     * Arguments are grouped by type: container and card first, then four ImageViews, four inner
     * LinearLayouts, two Spaces and four TextViews. Each group is assigned First to Fourth in
     * order. The first LinearLayout argument is therefore layoutCard, and linearLayout2 is
     * layoutFirst.
     */
    public CardInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, CardView cardView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, Space space, Space space2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = linearLayout;
        this.cardView = cardView2;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.layoutFirst = linearLayout2;
        this.layoutSecond = linearLayout3;
        this.layoutThird = linearLayout4;
        this.layoutFourth = linearLayout5;
        this.spaceFirst = space;
        this.spaceSecond = space2;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
        this.textFourth = textView4;
    }
}
