/*
 * Abstract binding for a two-button layout that keeps the left and right buttons plus a
 * DetailViewModel variable for a concrete subclass to fill.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.DetailViewModel;

public abstract class DualButtonBinding extends ViewDataBinding {
    public final Button leftButton;
    public final Button rightButton;
    /**
     * Binding variable; it stays null because nothing in this class assigns it.
     */
    public DetailViewModel viewModel;

    public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button leftButton, Button rightButton, AppCompatImageView imageView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
