/*
 * Abstract data-binding holder for a home screen layout. It exposes a card, icons, top and bottom
 * images, two ImageTextViews, two side LinearLayouts and two text labels as final fields. A
 * concrete subclass passes seventeen views to the constructor, which keeps eleven of them under
 * new names, and the subclass implements setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ImageTextView;

public abstract class HomeFragmentBindingBase extends ViewDataBinding {

    public final CardView cardContainer;
    public final ImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final ImageView imageViewTop;
    public final ImageTextView imageTextLeft;
    public final LinearLayout linearLeft;
    public final LinearLayout linearRight;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final ImageTextView imageTextRight;
    public final ImageView imageViewBottom;


    /**
     * Public listener field; it stays null until assigned.
     */
    public View.OnClickListener mClick;

    /**
     * Names do not line up: mAvatar becomes cardContainer, mSubTitle becomes iconPrimary, mBadge
     * becomes imageViewTop, mGraphic becomes imageViewBottom, mRight becomes imageTextLeft and
     * mTitle becomes imageTextRight. Check this mapping before renaming views.
     */
    public HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageTextView mTitle, ImageView mSubTitle, ImageView mGraphic, ImageTextView mRight,
                                      FrameLayout mNav, CardView mAvatar, ImageView mImageView, ImageView mFrame,
                                      AppCompatImageView mIcon, ImageView mBadge, ImageView mImg, LinearLayout mContainer,
                                      LinearLayout mLeftEndContainer, LinearLayout mRightEndContainer,
                                      RelativeLayout mCheckedLayout, TextView mControlText, TextView mOrText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = mAvatar;
        this.iconPrimary = mSubTitle;
        this.iconSecondary = mIcon;
        this.imageViewTop = mBadge;
        this.imageTextLeft = mRight;
        this.linearLeft = mLeftEndContainer;
        this.linearRight = mRightEndContainer;
        this.textPrimary = mControlText;
        this.textSecondary = mOrText;
        this.imageTextRight = mTitle;
        this.imageViewBottom = mGraphic;
    }

    /**
     * Abstract hook for the click listener; the concrete subclass decides which views receive it.
     */
    public abstract void setClick(View.OnClickListener click);

}
