/*
 * Abstract data-binding holder for a card layout that hands the binding component, root view and
 * local field count to ViewDataBinding and keeps no view fields of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {

    public CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView mCardRoot, AppCompatImageView mBgSpace1, AppCompatImageView mImg, AppCompatImageView mBg,
                              LinearLayout mBgContainer, TextView mDrawableIcon, AppCompatTextView mBgSpace, AppCompatTextView mTitle,
                              TextView mSpace1, TextView mSubTitle) {
        // Only the first three arguments reach the superclass, which sets up the binding state for
        // _root.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
