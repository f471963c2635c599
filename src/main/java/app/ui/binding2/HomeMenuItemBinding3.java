/*
 * Holds an icon, two more image views and two text views, and declares setHomeMenu for subclasses
 * to implement. The constructor maps parameters onto differently named fields: mIcon becomes
 * tvFree, mIconClose becomes tvHot and tvTitle becomes tvNew, while itemLayout is accepted but not
 * kept.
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

public abstract class HomeMenuItemBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView tvFree;

    @NonNull
    public final AppCompatImageView tvHot;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvNew;

    /**
     * Public and not final; nothing here assigns it, so it stays null until set from outside.
     */
    public HomeMenu mHomeMenu;

    public HomeMenuItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, LinearLayout itemLayout, AppCompatImageView mIcon,
            AppCompatImageView mIconClose, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvFree = mIcon;
        this.tvHot = mIconClose;
        this.tvSubTitle = tvSubTitle;
        this.tvNew = tvTitle;
    }

    public abstract void setHomeMenu(@Nullable HomeMenu homeMenu);
}
