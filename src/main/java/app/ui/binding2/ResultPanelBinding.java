package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a result panel. Only the views assigned to fields below can be reached through
 * this class.
 */
public abstract class ResultPanelBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton button;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    /**
     * This class never assigns it. Assignment is left to setItem, which is abstract here.
     */
    public app.ui.dialog2.BindingItem mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSecond;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThird;

    @NonNull
    public final android.widget.LinearLayout imageLayout;

    @NonNull
    public final android.widget.RelativeLayout textLayout;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTitleSub;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vBack;

    @NonNull
    public final android.widget.TextView vText;

    @NonNull
    public final android.widget.TextView vTextSub;

    /**
     * Arguments are positional. Several views share a type, for example tvTitle and tvTitleSub, so
     * a swapped pair still compiles and lands in the wrong field.
     */
    public ResultPanelBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton button, androidx.appcompat.widget.LinearLayoutCompat container, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatImageView iconSecond, androidx.appcompat.widget.AppCompatImageView iconThird, android.widget.LinearLayout idLayout, android.widget.LinearLayout contentLayout, android.widget.RelativeLayout rootLayout, android.widget.LinearLayout imageLayout, android.widget.RelativeLayout textLayout, androidx.appcompat.widget.AppCompatTextView tvId, androidx.appcompat.widget.AppCompatTextView tvSv, androidx.appcompat.widget.AppCompatTextView tvImageTop, android.widget.TextView tvTitle, android.widget.TextView tvTitleSub, androidx.appcompat.widget.AppCompatTextView tvImageCenter, androidx.appcompat.widget.AppCompatTextView tvImageBottom, androidx.appcompat.widget.AppCompatTextView textTag, androidx.appcompat.widget.AppCompatTextView vBack, androidx.appcompat.widget.AppCompatTextView tvText, android.widget.TextView vText, android.widget.TextView vTextSub) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.icon = icon;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.contentLayout = contentLayout;
        this.imageLayout = imageLayout;
        this.textLayout = textLayout;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.vBack = vBack;
        this.vText = vText;
        this.vTextSub = vTextSub;
    }

    /**
     * Marked Nullable, so implementations must accept null.
     */
    public abstract void setItem(@Nullable app.ui.dialog2.BindingItem item);
}
