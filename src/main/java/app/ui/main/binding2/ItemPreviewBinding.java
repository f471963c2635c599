package app.ui.main.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one layout; only mClickListener can change after construction.
 */
public abstract class ItemPreviewBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public final ImageView imagePreview;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutContainer;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutTop;
    public final RecyclerView recyclerViewFirst;
    public final RecyclerView recyclerViewSecond;
    public final AppCompatTextView textLabel;

    public abstract void setClick(View.OnClickListener onClickListener);

    /**
     * The argument order is container, image, top, bottom, content, both lists, then label. This
     * is not the order the fields are declared in, so match callers by position.
     */
    public ItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = linearLayout;
        this.imagePreview = imageView;
        this.layoutTop = linearLayout2;
        this.layoutBottom = linearLayout3;
        this.layoutContent = linearLayout4;
        this.recyclerViewFirst = recyclerView;
        this.recyclerViewSecond = recyclerView2;
        this.textLabel = appCompatTextView;
    }
}
