/*
 * Declares the views of a translation panel: left and right tabs with their icons, a close button,
 * a recycler list, a toggle, source, target, status and hint texts, an empty-state text and a
 * bottom bar. A concrete subclass passes the inflated views to the constructor, which forwards the
 * binding arguments to ViewDataBinding and then stores each view in its field. The panel's
 * behaviour comes from a bindable DecryptionClickListener, set through the abstract setViewModel
 * that each concrete subclass implements.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.ui.common.DecryptionClickListener;

import com.elretra.cameratranslator.ui.view.CustomToggleButton;

public abstract class TranslatorPanelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToggleButton toggleButton;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView sourceText;
    @NonNull
    public final AppCompatTextView targetText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final LinearLayout leftTabLayout;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final LinearLayout rightTabLayout;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView statusText;
    @Bindable
    public DecryptionClickListener mViewModel;

    /**
     * Seventeen views arrive in layout order, which differs from the field order above; each is
     * assigned to the field of the same name, so a caller must keep this exact parameter sequence.
     */
    public TranslatorPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout leftTabLayout, LinearLayout rightTabLayout, RelativeLayout content,
        AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView closeButton,
        LinearLayout tabContainer, RecyclerView recyclerView, CustomToggleButton toggleButton,
        AppCompatTextView sourceText, AppCompatTextView targetText, AppCompatTextView statusText,
        AppCompatTextView hintText, TextView emptyText, LinearLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTabLayout = leftTabLayout;
        this.rightTabLayout = rightTabLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.toggleButton = toggleButton;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.bottomBar = bottomBar;
    }

    /**
     * Abstract, so concrete subclasses decide how the listener is stored and when the panel is
     * rebound after it changes.
     */
    public abstract void setViewModel(@Nullable DecryptionClickListener viewModel);

}
