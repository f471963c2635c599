/*
 * Abstract binding base for a layout with an icon, a fragment container, a button, a label and a
 * ScrollView; it stores none of them, so its state is only what ViewDataBinding itself keeps.
 */
package app.ui.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollFragmentBinding extends ViewDataBinding {

    public ScrollFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView mIcon
        , androidx.fragment.app.FragmentContainerView mFragment
        , androidx.appcompat.widget.AppCompatImageView mButton
        , android.widget.TextView mLabel
        , android.widget.ScrollView mScrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
