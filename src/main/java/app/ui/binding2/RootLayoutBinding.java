/*
 * Concrete data-binding class for a root layout with no bindable variables: it maps the inflated
 * views by id into an array and passes them to ActivityBaseBinding. Its dirty flag only records
 * that a first rebind is pending. executeBindings just clears that flag, so hasPendingBindings
 * reports true from construction until the first rebind runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.SpringSwitchButton;

public class RootLayoutBinding extends ActivityBaseBinding {

    /**
     * Maps each view id in the layout to its index in the bindings array; index 0 is not in this
     * table and is read as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131296557, 2);
        sViewsWithIds.put(2131297458, 3);
        sViewsWithIds.put(2131296432, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(2131296424, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(2131296462, 8);
        sViewsWithIds.put(2131298287, 9);
        sViewsWithIds.put(2131298393, 10);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public RootLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: the root at index 0 plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // the mapped views must exist before the superclass constructor runs
    private RootLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (AppCompatImageButton) bindings[6]
            , (ImageButton) bindings[4]
            , (LinearLayout) bindings[8]
            , (SpringSwitchButton) bindings[2]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used during mapping on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id without storing anything, since this binding holds no variables.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views; clearing the flag is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

}
