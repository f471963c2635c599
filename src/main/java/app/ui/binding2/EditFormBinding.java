/*
 * Holds final references to a form with three AppCompatEditText inputs for name, phone and
 * address. Each input has its clear image and its RelativeLayout row. It also holds submit, cancel
 * and confirm texts and a nested TitleBarBinding3. Two layout variables, a title string and a
 * click listener, are mutable fields paired with abstract setters that a concrete subclass
 * implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class EditFormBinding extends ViewDataBinding {
    public final AppCompatTextView submitButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText addressInput;
    public final AppCompatImageView clearNameButton;
    public final AppCompatImageView clearPhoneButton;
    public final AppCompatImageView clearAddressButton;
    public final RelativeLayout nameRow;
    public final RelativeLayout phoneRow;
    public final RelativeLayout addressRow;
    /**
     * Typed as a binding class rather than a View, so the title bar is reached through this object
     * and not as a single view.
     */
    public final app.ui.binding2.TitleBarBinding3 titleLayout;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView confirmButton;

    /**
     * This is a layout variable and mutable, unlike the views; the abstract setters below are
     * where a subclass records new values.
     */
    public String title;

    public View.OnClickListener clickListener;

    /**
     * The parameter named title is the TitleBarBinding3 and is stored as titleLayout, not in the
     * String field title. Arguments are matched by position, so the three EditTexts, clear images
     * and rows must come in the same name, phone, address order.
     */
    public EditFormBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              AppCompatTextView submitButton,
                              AppCompatEditText nameInput,
                              AppCompatEditText phoneInput,
                              AppCompatEditText addressInput,
                              AppCompatImageView clearNameButton,
                              AppCompatImageView clearPhoneButton,
                              AppCompatImageView clearAddressButton,
                              AppCompatImageView scanButton,
                              RelativeLayout nameRow,
                              RelativeLayout phoneRow,
                              RelativeLayout addressRow,
                              RoundRectView cardRoot,
                              app.ui.binding2.TitleBarBinding3 title,
                              AppCompatTextView cancelButton,
                              AppCompatTextView descriptionText,
                              AppCompatTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.clearNameButton = clearNameButton;
        this.clearPhoneButton = clearPhoneButton;
        this.clearAddressButton = clearAddressButton;
        this.nameRow = nameRow;
        this.phoneRow = phoneRow;
        this.addressRow = addressRow;
        this.titleLayout = title;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;

    }

    /**
     * Takes the String variable; it is unrelated to the titleLayout binding despite the
     * constructor parameter of the same name.
     */
    public abstract void setTitle(String data);
    public abstract void setClickListener(View.OnClickListener data);

}
