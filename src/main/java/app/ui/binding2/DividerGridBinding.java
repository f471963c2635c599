/*
 * Exposes a grid-like layout as final fields set once at construction: three LinearLayout columns,
 * a footer row and four divider views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DividerGridBinding extends ViewDataBinding {
    public final LinearLayout leftColumn;
    public final LinearLayout centerColumn;
    public final LinearLayout rightColumn;
    public final LinearLayout footerRow;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;


    /**
     * The eight views are stored under their own names in the order given. divider1 to divider4
     * are plain View instances, so only their position in the call tells them apart.
     */
    public DividerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout leftColumn, LinearLayout centerColumn,
                                 LinearLayout rightColumn, LinearLayout footerRow, View divider1,
                                 View divider2, View divider3, View divider4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.footerRow = footerRow;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;

    }

}
