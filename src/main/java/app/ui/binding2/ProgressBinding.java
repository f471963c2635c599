/*
 * Abstract data-binding base whose constructor takes nine views in a fixed order but passes only
 * the binding component, root and local field count on to ViewDataBinding. It declares no fields
 * or variables of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView upgradeSuccess,
                              AppCompatImageView stepImage2,
                              AppCompatImageView stepImage3,
                              ProgressBar progressBar,
                              AppCompatTextView topTitle,
                              AppCompatTextView note, AppCompatTextView resetFile,
                              AppCompatTextView title, AppCompatTextView readFile) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
