/*
 * Concrete binding on AbstractPageBinding for a page with a title layout, four text views and two
 * RecyclerViews. mapBindings fills eight slots, the private constructor hands seven of them to the
 * superclass, and one click listener from setClick or setVariable is applied to all four text
 * views on the next executeBindings. mDirtyFlags links the steps: invalidateAll sets bit 2 and
 * setClick sets bit 1.
 */
package app.ui.binding2;


import app.ui.ui.binding.AbstractPageBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

public class TitleListBinding extends AbstractPageBinding {
    /**
     * View ids mapped to array slots; the three ids fill slots 5, 6 and 7 of the views array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before invalidateAll narrows
     * it to 2.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout titleLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(2131297875, 6);
        sViewsWithIds.put(2131297874, 7);
    }

    public TitleListBinding(DataBindingComponent bindingComponent, View root) {
        // Requests eight slots, indices 0 to 7, all of which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot order matters: views[3] and views[4] are TextViews, views[7] and views[6]
        // RecyclerViews, and views[5], views[2] and views[1] AppCompatTextViews, passed in the
        // order the superclass constructor takes; slot 0 is kept here as titleLayout.
        super(bindingComponent, root, 0, (TextView) views[3], (TextView) views[4], (RecyclerView) views[7], (RecyclerView) views[6], (AppCompatTextView) views[5], (AppCompatTextView) views[2], (AppCompatTextView) views[1]);
        // Clears the tags on the bound views before setRootTag ties root to this binding.
        this.tvTitle.setTag((Object) null);
        this.tvSubtitle.setTag((Object) null);
        this.titleLayout = (LinearLayout) views[0];
        this.titleLayout.setTag((Object) null);
        this.tvCancel.setTag((Object) null);
        this.tvAction.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; 2 & 3 is 2, which is nonzero, so the next
            // executeBindings sets the listeners even if no click was set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a concurrent setClick either lands in
            // this pass or sets a bit for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener mClickListener = this.click;
        // Mask 3 covers both bits: j is 1 after setClick and 2 after invalidateAll, and either way
        // all four views get the current listener, which may be null.
        if ((j & 3) != 0) {
            this.tvTitle.setOnClickListener(mClickListener);
            this.tvSubtitle.setOnClickListener(mClickListener);
            this.tvCancel.setOnClickListener(mClickListener);
            this.tvAction.setOnClickListener(mClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener; any other id returns false, so the caller knows it
        // was not handled.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // app.ui.binding2.AbstractPageBinding
    public void setClick(View.OnClickListener Click) {
        this.click = Click;
        synchronized (this) {
            // Sets bit 1 under the same lock executeBindings uses, then notifies observers of
            // property 1 and schedules a rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
