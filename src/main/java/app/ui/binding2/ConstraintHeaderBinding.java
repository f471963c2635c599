/*
 * Abstract data-binding holder for a header layout; the root ConstraintLayout is the one view it
 * exposes to callers.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout headerLayout;


    public ConstraintHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout mRootLayout, AppCompatImageView mBg,
                                      AppCompatImageView mLeftIcon, AppCompatTextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // headerLayout is the mRootLayout argument, which gives callers direct access to the
        // header container.
        this.headerLayout = mRootLayout;
    }

}
