/*
 * Abstract data-binding base for an input bar that holds a text field and two image buttons,
 * stored in the order subclasses pass them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class InputBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton buttonSend;
    @NonNull
    public final AppCompatImageButton buttonVoice;
    @NonNull
    public final EditText editInput;

    /**
     * Subclasses must pass the send button before the voice button. Both have the same type, so a
     * swapped pair still compiles.
     */
    public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton buttonSend, AppCompatImageButton buttonVoice, EditText editInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSend = buttonSend;
        this.buttonVoice = buttonVoice;
        this.editInput = editInput;
    }
}
