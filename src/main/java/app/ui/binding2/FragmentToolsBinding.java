/*
 * Binds a tools home screen that embeds one included title layout as a child binding and has no
 * variables of its own. sIncludes places the included binding in slot 1. It is registered as a
 * contained binding and observed as local field 0, so a change in it sets dirty bit 0x1 here.
 * Passes, pending checks, invalidation and the lifecycle owner are all forwarded to that child.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings("unchecked")
public class FragmentToolsBinding extends FragmentHomeToolsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the root view at slot 0. The named layout becomes slot 1 of the
        // eleven-slot array, and the int array gives its layout resource id.
        sIncludes.setIncludes(0,
                new String[]{"vm_home_tools_title_new"},
                new int[]{1},
                new int[]{2131493425});
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297445, 2);
        sViewsWithIds.put(2131298373, 3);
        sViewsWithIds.put(2131296381, 4);
        sViewsWithIds.put(2131297315, 5);
        sViewsWithIds.put(2131297881, 6);
        sViewsWithIds.put(2131297877, 7);
        sViewsWithIds.put(2131297367, 8);
        sViewsWithIds.put(2131297117, 9);
        sViewsWithIds.put(2131297317, 10);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    // 0x1: included title binding changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    public FragmentToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentToolsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 here is the number of observable local fields, namely the included title binding,
        // which matches case 0 in onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (com.cylavio.wenldbanner.CylavioBanner) bindings[4],
                (android.widget.ImageView) bindings[9],
                (com.airbnb.lottie.LottieAnimationView) bindings[5],
                (com.airbnb.lottie.LottieAnimationView) bindings[10],
                (UserCardBinding) bindings[1],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (android.widget.TextView) bindings[3]);
        setContainedBinding(layoutTitle);
        rootLayout = (android.widget.RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The dirty bits are cleared without being read, because running the child's pending
        // bindings is the only work a pass does.
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included title still has any, so a
        // caller gets one answer for both.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the child as well makes the next pass rebind the title layout fully, not
        // only this outer binding.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title. Any other id falls through and returns
                // false.
                return onChangeTitleBarFragment((UserCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBarFragment(UserCardBinding layoutTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled. Other field ids from the
        // child leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title, so both bindings use one lifecycle owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }
}
