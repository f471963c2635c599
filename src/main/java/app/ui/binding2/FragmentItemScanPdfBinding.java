/*
 * Binding for a layout that has views but no bound variables. The constructor maps the root into
 * an eight-slot array, passes slots 1 to 7 in superclass order to RecyclerPageBinding, keeps slot
 * 0 as rootLayout and calls invalidateAll. Because there is nothing to apply, executeBindings only
 * clears mDirtyFlags, so hasPendingBindings reports true from construction until the first pass
 * has run. onFieldChange never asks for a rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentItemScanPdfBinding extends RecyclerPageBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The seven keyed views fill slots 1 to 7. Slot 0, the root, is not in the table and is
        // the only view whose tag the constructor clears.
        VIEWS_WITH_IDS.put(2131297716, 1);
        VIEWS_WITH_IDS.put(2131297420, 2);
        VIEWS_WITH_IDS.put(2131297001, 3);
        VIEWS_WITH_IDS.put(2131298470, 4);
        VIEWS_WITH_IDS.put(2131296570, 5);
        VIEWS_WITH_IDS.put(2131297416, 6);
        VIEWS_WITH_IDS.put(2131297491, 7);
    }

    public final RelativeLayout rootLayout;

    /**
     * Begins with all bits set, and the constructor's invalidateAll replaces that with 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentItemScanPdfBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private FragmentItemScanPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order (5, 3, 6, 2, 7, 1, 4). A slot given
        // the wrong cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (TextView) bindings[5], (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LottieAnimationView) bindings[7],
                (RecyclerView) bindings[1], (AppCompatTextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // invalidate all to update
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the pass's only job; without it hasPendingBindings would stay
            // true forever.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
