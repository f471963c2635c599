/*
 * Abstract data-binding base that exposes one close ImageButton and two TextViews of a layout as
 * public final fields.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    public final ImageButton btnClose;
    public final TextView btnDownload;
    public final TextView tvMessage;

    /**
     * Stores the views by position: first close, then download, then message.
     */
    public ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = imageButton;
        this.btnDownload = textView;
        this.tvMessage = textView2;
    }
}
