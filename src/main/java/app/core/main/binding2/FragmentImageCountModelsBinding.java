/*
 * Binds a title string and a click listener onto a page made of an included title bar, a tab
 * layout and a view pager. Both values are forwarded only to the included title bar binding. Each
 * setter records a dirty bit under the object lock and requests a rebind. executeBindings applies
 * only the flagged values and then flushes the included binding. Invalidation and pending checks
 * reach both bindings.
 */
package app.core.main.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.elretra.cameratranslator.R;

public class FragmentImageCountModelsBinding extends app.ui.binding.binding2.TabPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes layout_title, and that binding lands in slot 1. The tab
        // layout and the pager are found by id in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public final LinearLayoutCompat rootLayout;

    /**
     * Dirty bits: 0x1 is a change in the included binding, 0x2 the title, 0x4 the click listener
     * and 0x8 a full invalidation. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentImageCountModelsBinding(DataBindingComponent dc, View view) {
        this(dc, view, mapBindings(dc, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentImageCountModelsBinding(DataBindingComponent dc, View view, Object[] bindings) {
        // The 1 reserves observed local field 0 for the included title binding. The cast order
        // must match the slots in the tables above.
        super(dc, view, 1, (TabLayout) bindings[2], (app.ui.binding2.TitleBarBinding3) bindings[1], (ViewPager) bindings[3]);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(titleLayout);
        setRootTag(view);
        // Sets the full bit, so the first pass hands the title bar both values even if they are
        // still null.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under one lock, so a concurrent setter's
        // bit is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // 0xc is 0x4 plus 0x8. A pass that follows only setClick has a snapshot of 0x4, which
        // passes this test and fails the 0xa test below.
        if ((dirtyFlags & 0xcL) != 0) {
            titleLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work right after it has received the values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x8 satisfies both masks in executeBindings.
                mDirtyFlags = 8;
        }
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
        // Pending work in the included title bar also counts as pending here.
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
        // Changes in the included binding only set a bit when the field id is 0.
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
        // Ids 5 and 2 match the ids passed to notifyPropertyChanged by the two setters. Any other
        // id returns false.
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
