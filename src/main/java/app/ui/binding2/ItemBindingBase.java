/*
 * Holds an icon, a linear layout and a title text view, and declares setHomeMenu, which subclasses
 * implement to bind a HomeMenu. The constructor stores exactly the three views it receives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public abstract class ItemBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Public and not final, and left null by the constructor.
     */
    public HomeMenu mHomeMenu;

    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, LinearLayout itemLayout, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.itemLayout = itemLayout;
        this.tvTitle = tvTitle;
    }

    public abstract void setHomeMenu(@Nullable HomeMenu homeMenu);
}
