/*
 * Binds a title-bar layout in which the back image, the title text and the action text share one
 * click listener. The public constructor has ViewDataBinding.mapBindings collect seven views into
 * an array. Slot 0 is the root, and slots 4 to 6 are found through sViewsWithIds. The private
 * constructor hands those slots to the base class. setClick or setVariable stores the listener,
 * marks a dirty bit and requests a rebind, and executeBindings later applies the listener to all
 * three views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickBinding extends TitleBarBindingBase {

    /**
     * Maps view ids to slots 4, 5 and 6 of the seven-slot bindings array, for views that have an
     * id but no binding expression. SparseIntArray.put overwrites a repeated key, so each id must
     * be distinct or a view loses its slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297464, 4);
        sViewsWithIds.put(2131297412, 5);
        sViewsWithIds.put(2131296678, 6);
    }

    // views
    public final LinearLayout rootLayout;

    public ClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must stay in step with sViewsWithIds and the base constructor's
        // parameter order. For example, slot 6 is the FrameLayout and slot 4 is the
        // RelativeLayout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[6], (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "redo everything". Because 0x2 & 0x3 is nonzero, the next pass applies
            // the listener even if setClick was never called, in which case it sets null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener. For any other id the method returns false, so the
        // caller knows this layout does not accept it.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed. notifyPropertyChanged(1) tells observers, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        // There are no observed local fields (the count passed to super is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying the flags and then zeroing them inside one lock means a setter running
            // during this pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // Events
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
