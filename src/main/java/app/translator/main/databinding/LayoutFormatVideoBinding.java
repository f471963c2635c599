/*
 * Binds a video format settings layout of twenty-four child views and no variables or observable
 * fields. The constructor maps the inflated tree into a 25-slot array with the view-id table,
 * casts each child slot to its widget type and passes them all to BaseSettingsBinding, then keeps
 * slot 0 as the root layout. Setting a variable or changing a field never schedules work; the only
 * rebind is the one requested by invalidateAll, and executeBindings merely resets the dirty flags
 * to zero, so a pending state lasts only until the next binding pass.
 */
package app.translator.main.databinding;


import app.ui.binding.binding2.BaseSettingsBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class LayoutFormatVideoBinding extends BaseSettingsBinding {
    public final RelativeLayout rootLayout;
    /**
     * Begins as -1L (all bits set), so hasPendingBindings is true from creation; invalidateAll
     * lowers it to 0x1 and executeBindings to 0.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each entry pairs a view id with its slot, numbered 1 to 24; slot 0 is left for the root
     * view, which is why the array size below is 25.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131298040, 1);
        sViewsWithIds.put(2131296509, 2);
        sViewsWithIds.put(2131297743, 3);
        sViewsWithIds.put(2131297742, 4);
        sViewsWithIds.put(2131297681, 5);
        sViewsWithIds.put(2131297733, 6);
        sViewsWithIds.put(2131298022, 7);
        // Keys taken from R.id constants and keys written as numbers are stored the same way; the
        // slot number is what decides where the view lands.
        sViewsWithIds.put(R.id.start, 8);
        sViewsWithIds.put(2131296407, 9);
        sViewsWithIds.put(2131296379, 10);
        sViewsWithIds.put(2131297324, 11);
        sViewsWithIds.put(2131296640, 12);
        sViewsWithIds.put(2131296818, 13);
        sViewsWithIds.put(2131297478, 14);
        sViewsWithIds.put(2131297333, 15);
        sViewsWithIds.put(2131296377, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(2131296389, 18);
        sViewsWithIds.put(2131296388, 19);
        sViewsWithIds.put(2131298535, 20);
        sViewsWithIds.put(2131296508, 21);
        sViewsWithIds.put(2131296408, 22);
        sViewsWithIds.put(2131296683, 23);
        sViewsWithIds.put(2131298141, 24);
    }

    public LayoutFormatVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built here, before the private constructor runs, because its slots are
        // needed as arguments to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    // Receives the views already mapped, since they are needed as superclass constructor arguments.
    private LayoutFormatVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in BaseSettingsBinding's parameter order, not slot order; for example
        // slot 16 goes first and slot 1 goes twenty-first, so reordering either the table or this
        // list changes which widget each superclass field gets.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.SeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root view is the only one kept in a field here; its mapping tag is cleared and
        // setRootTag then ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the binding's own monitor means hasPendingBindings,
                // called from another thread, sees the new value before the rebind request is
                // posted.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
