/*
 * Abstract data-binding holder for one home menu row. It exposes the icon, arrow, title and row
 * layout, and takes a HomeMenu through setHomeMenu for the concrete subclass to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public abstract class HomeMenuItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView arrowView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final LinearLayout itemLayout;

    /**
     * Public slot for the bound HomeMenu; it is null until set.
     */
    public HomeMenu mHomeMenu;

    public HomeMenuItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView mIcon, AppCompatImageView mRight,
                                      LinearLayout mRoot, AppCompatTextView mTxtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // mRight is stored as arrowView and mRoot as itemLayout, so the field names follow role,
        // not argument name.
        this.arrowView = mRight;
        this.iconView = mIcon;
        this.titleText = mTxtTitle;
        this.itemLayout = mRoot;
    }

    public abstract void setHomeMenu(HomeMenu homeMenu);
}
