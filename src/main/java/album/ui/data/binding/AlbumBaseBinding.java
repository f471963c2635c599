/*
 * Holds the shared album screen views as final fields that subclasses fill once through this
 * constructor. The binding component, the root and the count of observed local fields go up to
 * ViewDataBinding. The two LinearLayout arguments are taken in but kept in no field.
 */
package album.ui.data.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class AlbumBaseBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button importButton;
    public final TextView selectButton;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ViewPager viewPager;
    public AlbumBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , Button importButton
        , TextView selectButton
        , LinearLayout bottomLayout
        , LinearLayout topLayout
        , RecyclerView recyclerView
        , TextView titleText
        , ViewPager viewPager
        ) {
        // The superclass must be initialized first, and each view field is then assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.importButton = importButton;
        this.selectButton = selectButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
