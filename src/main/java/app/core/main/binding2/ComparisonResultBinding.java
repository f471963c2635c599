/*
 * Binds a title string and a click listener onto a layout whose root includes a title bar layout
 * and holds several more views. Each setter stores its value, ORs a dirty bit under the object
 * lock and requests a rebind. executeBindings then takes a snapshot of the bits, clears them and
 * pushes only the changed values to the text view and the included title bar binding. After that
 * the included binding runs its own pending work. invalidateAll and hasPendingBindings cover both
 * this binding and the included one, so the two stay in step.
 */
package app.core.main.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ComparisonResultBinding extends app.ui.binding.binding2.ComparisonBinding3 {

    /**
     * Tells mapBindings that slot 0, the root, includes layout_title, and that the included
     * binding goes into slot 2 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 7 of the 8-entry bindings array. Slot 1, the title text view, is
     * not listed here, so mapBindings finds it by its binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentWrapper, 3);
        sViewsWithIds.put(2131296612, 4);
        sViewsWithIds.put(R.id.iconImageProgressBar, 5);
        sViewsWithIds.put(R.id.resultView, 6);
        sViewsWithIds.put(R.id.resultProgressBar, 7);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Dirty bits: 0x1 is a change in the included title binding, 0x2 the title, 0x4 the click
     * listener and 0x8 a full invalidation. The value starts with all bits set, and the
     * constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ComparisonResultBinding(DataBindingComponent dc, View view) {
        // mapBindings walks the inflated view tree once and returns 8 entries indexed as in the
        // two tables above; the private constructor casts each entry to its view type.
        this(dc, view, mapBindings(dc, view, 8, sIncludes, sViewsWithIds));
    }

    private ComparisonResultBinding(DataBindingComponent dc, View view, Object[] bindings) {
        // The 1 passed to super reserves one observed local field, id 0, which onFieldChange
        // routes to the included title binding.
        super(dc, view, 1, (AppCompatTextView) bindings[1], (ComparisonImageView) bindings[4], (AppCompatImageView) bindings[5], (app.ui.binding2.TitleBarBinding3) bindings[2], (RoundRectView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        textTitle.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(titleLayout);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings pushes both variables even if
        // neither setter is ever called.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setter that runs at the same time
        // either lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // 0xc is the click bit 0x4 plus the full bit 0x8. Example: after only setTitle the
        // snapshot is 0x2, and 0x2 & 0xc is 0, so neither listener is touched.
        if ((dirtyFlags & 0xcL) != 0) {
            textTitle.setOnClickListener(clickListener);
            titleLayout.setClickListener(clickListener);
        }
        // 0xa is the title bit 0x2 plus the full bit 0x8. With the same 0x2 snapshot, 0x2 & 0xa is
        // 2, so the title is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            titleLayout.setTitle(title);
        }
        // Flushes the included binding now, right after it has received the new title and
        // listener, instead of leaving that to its own later rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 alone already selects every branch
                // in executeBindings.
                mDirtyFlags = 8;
        }
        // The included title bar is invalidated too, so hasPendingBindings stays true until both
        // bindings have rebound.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((app.ui.binding2.TitleBarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(app.ui.binding2.TitleBarBinding3 TitleBinding, int fieldId) {
        // Only field id 0 of the included binding counts as a change. Any other id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 5 is the same id that setVariable routes to setTitle.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 5 or 2 returns false and changes no state.
        if (5 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
