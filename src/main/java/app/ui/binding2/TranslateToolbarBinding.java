/*
 * Abstract data-binding base for a toolbar layout whose constructor takes the toolbar's buttons,
 * images, labels and gradient texts but forwards only the binding component, root and local field
 * count to ViewDataBinding, and which declares no fields of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.GradientTextView;

public abstract class TranslateToolbarBinding extends ViewDataBinding {

    public TranslateToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton buttonBack, AppCompatImageView imageSwap, GradientTextView textLeft, AppCompatImageView imageRight, LinearLayout layoutLeft, LinearLayout layoutRight, GradientTextView textCenter, GradientTextView textTop, AppCompatTextView labelLeft, AppCompatTextView labelRight, GradientTextView textBottom, AppCompatTextView labelBottom) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
