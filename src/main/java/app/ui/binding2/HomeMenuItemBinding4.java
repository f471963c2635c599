/*
 * Binds one HomeMenu to an icon and a title. setHomeMenu, or setVariable with id 3, stores the
 * menu and marks it dirty, and requestRebind schedules executeBindings, which reads the menu's
 * resource ids into the views. The shared state is mDirtyFlags, guarded by the object's lock:
 * value 1 means the menu changed and value 2 means a full rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public class HomeMenuItemBinding4 extends ItemBindingBase {

    /**
     * It starts as -1, so every bit is set and hasPendingBindings is true before the first pass.
     * The constructor then narrows it to 2 through invalidateAll.
     */
    public long mDirtyFlags = -1;

    public HomeMenuItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Maps the view tree once and hands the found views to the base binding.
    private HomeMenuItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.ivIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setHomeMenu((HomeMenu) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeMenu(@Nullable HomeMenu homeMenu) {
        this.mHomeMenu = homeMenu;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // notifyPropertyChanged uses the same id 3 that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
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
        @Nullable
        HomeMenu homeMenu = mHomeMenu;
        int homeMenuLabel = 0;
        int homeMenuIcon = 0;
        // Example: after construction the flags are 2, and after setHomeMenu at least 1. Both 2 &
        // 3 and 1 & 3 are nonzero, so either path updates both views. component3 feeds the text
        // resource and component2 the image resource, and both stay 0 when no menu is set.
        if ((dirtyFlags & 3) != 0) {
            if (homeMenu != null) {
                homeMenuLabel = homeMenu.component3();
                homeMenuIcon = homeMenu.component2();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.ivIcon.setImageResource(homeMenuIcon);
            this.tvTitle.setText(homeMenuLabel);
        }
    }
}
