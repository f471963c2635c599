/*
 * Abstract data-binding base whose constructor accepts image views, a Space, linear and relative
 * layouts and two text views. It sets up ViewDataBinding with the component, root and local-field
 * count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

    /**
     * This class declares no view fields of its own.
     */
    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView box
        , android.widget.Space ganggan
        , android.widget.ImageView createTag
        , android.widget.ImageView image
        , android.widget.ImageView transferButton
        , android.widget.LinearLayout layout
        , android.widget.LinearLayout layout3
        , android.widget.RelativeLayout layout4
        , android.widget.RelativeLayout layout5
        , android.widget.TextView tv
        , android.widget.TextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
