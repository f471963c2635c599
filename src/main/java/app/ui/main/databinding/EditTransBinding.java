package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * mInputLayout and mSpace are taken by the constructor but not kept as fields.
 */
public abstract class EditTransBinding extends ViewDataBinding {

    public final android.widget.ImageView mIconLeft;
    public final android.widget.ImageView mIconRight;
    public final android.widget.EditText mInput;
    public final android.widget.ImageView mIconBottom;
    public final android.widget.TextView mTitleView;
    public final androidx.core.widget.NestedScrollView mScrollView;
    public final android.widget.TextView mSubtitle;
    public final View mSpaceEnd;
    /**
     * Holds the listener given to setClick. It is null until setClick is called.
     */
    public android.view.View.OnClickListener mClick;

    public EditTransBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mIconLeft
        , android.widget.ImageView mIconRight
        , android.widget.EditText mInput
        , android.widget.ImageView mIconBottom
        , android.widget.LinearLayout mInputLayout
        , android.widget.TextView mTitleView
        , androidx.core.widget.NestedScrollView mScrollView
        , android.widget.TextView mSubtitle
        , android.widget.Space mSpace
        , View mSpaceEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconLeft = mIconLeft;
        this.mIconRight = mIconRight;
        this.mInput = mInput;
        this.mIconBottom = mIconBottom;
        this.mTitleView = mTitleView;
        this.mScrollView = mScrollView;
        this.mSubtitle = mSubtitle;
        this.mSpaceEnd = mSpaceEnd;
    }

    public abstract void setClick(android.view.View.OnClickListener Click);
}
