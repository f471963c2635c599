/*
 * Abstract data-binding holder for a file list layout and a click-listener variable set through
 * setClick. It holds two RecyclerViews, a new-file text, a new-folder ImageView, and four
 * LinearLayouts named as sort, multi-select, menu and OCR-type controls. The view fields are
 * declared in a different order from the constructor parameters, so assignments must follow
 * parameter position.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPreviewBinding extends ViewDataBinding {
    /**
     * Listener variable; public, non-final, and not assigned anywhere in this class.
     */
    public View.OnClickListener mClickListener;
    public final ImageView btnNewFolder;
    public final LinearLayout btnSort;
    public final LinearLayout btnMultiSelect;
    public final LinearLayout llMenu;
    public final LinearLayout btnOcrType;
    public final RecyclerView recyclerView;
    public final RecyclerView tagRecyclerView;
    public final AppCompatTextView tvNewFile;

    public abstract void setClick(View.OnClickListener onClickListener);

    /**
     * The history page's views (fragment_home_file_new), named after RecordFileFragment's uses in
     * the data-binding compiler's alphabetical parameter order.
     */
    public ItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView) {
        // The first LinearLayout becomes btnMultiSelect, followed by btnOcrType, btnSort and
        // llMenu. recyclerView2 becomes tagRecyclerView.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMultiSelect = linearLayout;
        this.btnNewFolder = imageView;
        this.btnOcrType = linearLayout2;
        this.btnSort = linearLayout3;
        this.llMenu = linearLayout4;
        // The recyclerView parameter shadows the field of the same name. The this. prefix makes
        // the value reach the final field; without it the field would stay unassigned and fail to
        // compile.
        this.recyclerView = recyclerView;
        this.tagRecyclerView = recyclerView2;
        this.tvNewFile = appCompatTextView;
    }
}
