/*
 * Binds a scan screen with a view pager and tab strip, and applies one click listener to two of
 * its views. The five child views are found through the id table at slots 1 to 5 and passed to
 * ScanFragmentBinding, with the LinearLayout root at slot 0. Setting the click variable marks bit
 * 1 and invalidateAll marks bit 2. When either bit is set, executeBindings reapplies the stored
 * listener to the image view and the flash button.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.WidthTabLayout;

/** fragment_scan_pdf: the back image and the search button take the click handler. */
public class ScanFragmentBindingImpl extends ScanFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.flash_button, 2);
        sViewsWithIds.put(R.id.lay_control, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public final LinearLayout mRoot;
    public long mDirtyFlags = -1L;

    public ScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageButton) bindings[2],
                (LinearLayout) bindings[3], (WidthTabLayout) bindings[4], (ViewPager) bindings[5]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted, and its value is cast to View.OnClickListener, so a
        // value of another type throws ClassCastException.
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers are notified with the same id 2 before the rebind is scheduled. The listener
        // itself is applied later, in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 joins bit 1 from setClick and bit 2 from invalidateAll. After construction alone
        // the flags are 2, so the current listener, null until set, is applied to both views.
        if ((dirtyFlags & 3L) != 0) {
            this.imageView.setOnClickListener(this.mClick);
            this.flashButton.setOnClickListener(this.mClick);
        }
    }
}
