/*
 * Abstract data-binding base whose constructor takes five TextViews and an AppCompatImageView but
 * forwards only the base arguments to ViewDataBinding, keeping no views itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBase extends ViewDataBinding {

    public SettingsItemBase(Object _bindingComponent, View _root, int _localFieldCount, TextView toolName, TextView toolNameRight,
                               TextView versionNumber, TextView size, TextView version, final AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
