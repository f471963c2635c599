/*
 * Abstract data-binding holder for a detail item row. It exposes three icons and seven text views
 * as final fields, and takes a DetailItem through setItem for the concrete subclass to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.translator.main.ui.fragment.DetailItem;

public abstract class ItemDetailBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconEnd;
    public final AppCompatImageView iconMiddle;
    public final AppCompatImageView iconStart;
    public final AppCompatTextView textExtra;
    public final TextView textFooter;
    public final AppCompatTextView textMeta;
    public final AppCompatTextView textNote;
    public final AppCompatTextView textSubtitle;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textValue;


    /**
     * Public slot for the bound DetailItem; it is null until set.
     */
    public DetailItem mItem;

    /**
     * Mapping to check before renaming views: mTagIcon becomes iconStart, mIcon iconMiddle, mBadge
     * iconEnd, mMidText textExtra, mLabelTitle textMeta and mTrash textFooter, while mTitle,
     * mSubTitle, mValue and mNote keep matching names.
     */
    public ItemDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout mContainer, AppCompatImageView mIcon, AppCompatImageView mBadge, AppCompatImageView mTagIcon,
                                 AppCompatTextView mTitle, AppCompatTextView mSubTitle, AppCompatTextView mValue, AppCompatTextView mMidText,
                                 AppCompatTextView mNote, AppCompatTextView mLabelTitle, TextView mTrash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconEnd = mBadge;
        this.iconMiddle = mIcon;
        this.iconStart = mTagIcon;
        this.textExtra = mMidText;
        this.textFooter = mTrash;
        this.textMeta = mLabelTitle;
        this.textNote = mNote;
        this.textSubtitle = mSubTitle;
        this.textTitle = mTitle;
        this.textValue = mValue;
    }

    /**
     * Abstract; the concrete subclass stores the item and updates the views from it.
     */
    public abstract void setItem(DetailItem item);

}
