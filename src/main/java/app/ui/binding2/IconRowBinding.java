/*
 * Abstract data-binding holder for a row with a single icon, exposing the icon and its
 * LinearLayout container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final LinearLayout iconContainer;


    /**
     * mIcon becomes iconView and mIconRow becomes iconContainer.
     */
    public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView mIcon, LinearLayout mIconRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = mIcon;
        this.iconContainer = mIconRow;
    }

}
