/*
 * Abstract data-binding base with no fields. Its constructor takes a FrameLayout, three
 * AppCompatImageViews and two AppCompatTextViews alongside the standard binding arguments.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding2 extends ViewDataBinding {
    /**
     * Only the component, root and local field count are passed on to ViewDataBinding.
     */
    public FrameImageBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
