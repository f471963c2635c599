/*
 * Abstract data binding base for an editor panel. It holds two edit texts, a title and a subtitle,
 * a clear button, a confirm button and an action label, all taken by position in the constructor.
 * It declares no variables or setters, so subclasses bind only what they add.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditorPanelBase extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputTextSecond;

    /**
     * titleText and subtitleText share a type, as do the two edit texts and the three image views,
     * so arguments must follow this parameter order exactly or the wrong view is stored.
     */
    public EditorPanelBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                         TextView titleText,
                         TextView subtitleText,
                         androidx.appcompat.widget.AppCompatEditText inputText,
                         androidx.appcompat.widget.AppCompatEditText inputTextSecond,
                         android.widget.FrameLayout containerLayout,
                         androidx.appcompat.widget.AppCompatImageView iconView,
                         androidx.appcompat.widget.AppCompatImageView clearButton,
                         androidx.appcompat.widget.AppCompatImageView confirmButton,
                         androidx.appcompat.widget.AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputText = inputText;
        this.inputTextSecond = inputTextSecond;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.actionText = actionText;
    }
}
