package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding exposing an icon, two side layouts and two text views.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final LinearLayoutCompat leftLayout;

    @NonNull
    public final LinearLayoutCompat rightLayout;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * leftLayout and rightLayout share a type, as do tvSubTitle and tvTitle, so a swapped argument
     * compiles unnoticed. ivLast is accepted but not kept.
     */
    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, AppCompatImageView ivLast, LinearLayoutCompat leftLayout,
            LinearLayoutCompat rightLayout, AppCompatTextView tvSubTitle,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
