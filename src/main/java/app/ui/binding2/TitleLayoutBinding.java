package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a title layout with back text, right text and a nested TitleBarBinding3. The
 * title and listener come through the abstract setters.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {

    @Nullable
    public String mTitle;
    @Nullable
    public View.OnClickListener mClickListener;
    @Nullable
    public final AppCompatTextView backText;
    /**
     * This is a nested binding, not a view, so toolbar views are reached through it.
     */
    @Nullable
    public final TitleBarBinding3 toolbar;
    @Nullable
    public final AppCompatTextView rightText;

    public TitleLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView backText, TitleBarBinding3 toolbar, AppCompatTextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.backText = backText;
        this.toolbar = toolbar;
        this.rightText = rightText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
