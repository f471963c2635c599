/*
 * Binds a LinearLayout root that contains a RelativeLayout, an image and five SignView instances,
 * all found by view id in slots 1 to 7. The constructor hands them to the superclass with the
 * image first, then the five sign views in slot order, then the RelativeLayout. There are no
 * variables, so a binding pass only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elretra.cameratranslator.ui.view.sign.SignView;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class SetSignBinding2 extends SignBinding {
    /**
     * Holds seven id-to-slot pairs; one id comes from the R class and the others are literal ids.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298578, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(2131297975, 3);
        sViewsWithIds.put(2131297976, 4);
        sViewsWithIds.put(2131297977, 5);
        sViewsWithIds.put(2131297978, 6);
        sViewsWithIds.put(2131297979, 7);
    }

    public SetSignBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SetSignBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 7 are the sign views, passed in ascending slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (SignView) bindings[3], (SignView) bindings[4], (SignView) bindings[5], (SignView) bindings[6], (SignView) bindings[7], (RelativeLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, so hasPendingBindings reports true until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id; nothing is stored.
        return true;
    }
}
