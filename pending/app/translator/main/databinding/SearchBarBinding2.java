package app.translator.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.translator.main.ui.fragment.SettingsViewModel;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Holds the search bar's views and one bindable SettingsViewModel.
 */
public abstract class SearchBarBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundRectView boxView;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatTextView resetText;
    @NonNull
    public final AppCompatTextView okText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatEditText valueEdit;
    @Bindable
    public SettingsViewModel mViewModel;

    /**
     * Arguments follow the layout's order. content and topBox are taken only to keep that order
     * and are not stored, so a caller must still pass them in their position.
     */
    public SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatEditText nameEdit,
        AppCompatEditText valueEdit, AppCompatImageView clearButton, RelativeLayout content,
        RoundRectView topBox, RoundRectView boxView, AppCompatTextView okText,
        AppCompatTextView cancelText, AppCompatTextView confirmText, AppCompatTextView resetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameEdit = nameEdit;
        this.valueEdit = valueEdit;
        this.clearButton = clearButton;
        this.boxView = boxView;
        this.okText = okText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.resetText = resetText;
    }

    /**
     * Null is allowed. The concrete subclass implements this.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
