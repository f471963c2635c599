package app.main.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an icon and a list for subclasses, passing fieldCount on to ViewDataBinding.
 */
public abstract class HeaderBindingBase extends ViewDataBinding {

    public static final int sDefault = 0;

    public final ImageView mIcon;

    public final RecyclerView mRecyclerView;

    public HeaderBindingBase(
            Object component,
            View root,
            int fieldCount,
            ImageView icon,

            RecyclerView recyclerView
    ) {
        super(component, root, fieldCount);

        this.mIcon = icon;

        this.mRecyclerView = recyclerView;
    }

}
