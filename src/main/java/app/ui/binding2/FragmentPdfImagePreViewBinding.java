/*
 * Abstract data binding base for a page preview screen. It holds the root container, back and
 * share buttons, a page list, a thumbnail list and a page count label, all taken by position;
 * subclasses implement setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPdfImagePreViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pageList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final TextView pageCountText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thumbList;
    /**
     * Declared for setClick implementations; this class neither reads nor sets it.
     */
    @Nullable
    public View.OnClickListener clickListener;

    /**
     * Two ConstraintLayouts, three image views and two RecyclerViews share types here, so pageList
     * and thumbList, for example, can be swapped without a compile error.
     */
    public FragmentPdfImagePreViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                    androidx.constraintlayout.widget.ConstraintLayout rootContainer,
                                    androidx.constraintlayout.widget.ConstraintLayout previewContainer,
                                    androidx.appcompat.widget.AppCompatImageView backButton,
                                    androidx.appcompat.widget.AppCompatImageView shareButton,
                                    androidx.appcompat.widget.AppCompatImageView moreButton,
                                    androidx.recyclerview.widget.RecyclerView pageList,
                                    androidx.recyclerview.widget.RecyclerView thumbList,
                                    TextView pageCountText,
                                    android.widget.LinearLayout emptyLayout) {
        // Fields are assigned after super returns, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.pageList = pageList;
        this.thumbList = thumbList;
        this.pageCountText = pageCountText;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
