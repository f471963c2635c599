/*
 * Abstract data-binding base for a layout with two text views, an image view, three radio buttons
 * and a radio group. A concrete subclass inflates the layout and passes each view to the
 * constructor. The constructor stores all but the image view as public final fields, so callers
 * read and set the checked choice directly.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPdfAdjustDirectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioGroup radioGroup;

    public DialogPdfAdjustDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.RadioButton radioButton1
        , android.widget.RadioButton radioButton2
        , android.widget.RadioButton radioButton3
        , android.widget.RadioGroup radioGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here. Adding a view to the binding
        // therefore needs both a new constructor parameter and a new assignment.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
    }
}
