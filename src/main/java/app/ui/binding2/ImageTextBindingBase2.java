/*
 * Abstract binding base that stores the icon argument as ivCheck and the label argument as tvText,
 * after passing the component, root and field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase2 extends ViewDataBinding {
    public final ImageView ivCheck;
    public final TextView tvText;

    public ImageTextBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = icon;
        this.tvText = label;
    }
}
