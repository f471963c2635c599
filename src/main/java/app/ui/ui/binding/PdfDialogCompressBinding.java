/*
 * Binds a compression dialog with three radio buttons and a RadioGroup, and sends one click
 * listener to all three buttons. setClick sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * clears the flags under the lock and attaches the listener to the buttons again when either bit
 * was set.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.DialogPdfCompressBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PdfDialogCompressBinding extends DialogPdfCompressBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 6 come from these ids. The radio buttons in slots 1 to 3 and the root in slot
        // 0 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297829, 4);
        sViewsWithIds.put(2131297746, 5);
        sViewsWithIds.put(2131296427, 6);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public PdfDialogCompressBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private PdfDialogCompressBinding(@Nullable DataBindingComponent dataBindingComponent,
                                     @NonNull View view,
                                     @NonNull Object[] bindings) {
        // Slot 6 is cast to TextView, slot 5 to RadioGroup and slot 4 to RelativeLayout; only the
        // three RadioButton slots take part in binding.
        super(dataBindingComponent, view, 0,
                (TextView) bindings[6],
                (RadioButton) bindings[1],
                (RadioButton) bindings[2],
                (RadioButton) bindings[3],
                (RadioGroup) bindings[5],
                (RelativeLayout) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on the mapped radio buttons are cleared once they have been mapped.
        this.radioButtonFirst.setTag(null);
        this.radioButtonSecond.setTag(null);
        this.radioButtonThird.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        // The flag is ORed in so that a pending invalidateAll bit survives.
        // notifyPropertyChanged(1) reports variable 1 to the property callbacks.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is handed to setClick, which sets the flag and requests the rebind; other ids
        // return false.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = clickListener;
        // With flags at 0x2 from construction or 0x1 from setClick, the masked value is nonzero,
        // so all three buttons get the listener, even a null one if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.radioButtonFirst.setOnClickListener(click);
            this.radioButtonSecond.setOnClickListener(click);
            this.radioButtonThird.setOnClickListener(click);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
