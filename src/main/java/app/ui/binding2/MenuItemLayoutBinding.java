/*
 * Holds an item layout's icon, arrow and title views plus a HomeMenu field, with setHomeMenu left
 * abstract for subclasses.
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

public abstract class MenuItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAdd;
    @Nullable
    public final AppCompatImageView arrowImage;
    @Nullable
    public final LinearLayout itemLayout;
    @Nullable
    public final AppCompatTextView titleText;
    @Nullable
    public HomeMenu mHomeMenu;

    public MenuItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatImageView arrowImage, LinearLayout itemLayout, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // The iconImage argument is stored as ivAdd, the only field annotated NonNull. The other
        // views and mHomeMenu may be null.
        this.ivAdd = iconImage;
        this.arrowImage = arrowImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
    }

    public abstract void setHomeMenu(@Nullable HomeMenu homeMenu);
}
