/*
 * Abstract data-binding holder for a screen with a header of two icons, a list and an empty-state
 * text, exposing those views as final fields along with one bindable item model. A concrete
 * subclass creates the instance from the inflated layout and implements setItem to push the model
 * into the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.translator.ui.fragment.ItemModel;

public abstract class DetailListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public ItemModel item;

    public DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, RelativeLayout headerLayout, AppCompatImageView iconLeft
        , AppCompatImageView iconRight, RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Implemented by the concrete subclass; the parameter is declared to accept null.
     */
    public abstract void setItem(@Nullable ItemModel item);
}
