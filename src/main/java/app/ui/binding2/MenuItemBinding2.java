/*
 * Shows a HomeMenu entry as an icon plus a subtitle through the data binding base class. The
 * constructor fills seven view slots, passes six to HomeMenuItemBinding3 and keeps the root.
 * setVariable with id 3 goes through setHomeMenu, which sets dirty bit 0, and invalidateAll sets
 * bit 1. Either bit makes executeBindings read the menu's second and third components, which are
 * then applied as the icon and subtitle.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public class MenuItemBinding2 extends HomeMenuItemBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each key to the index of its slot, covering slots 3 to 6.
        sViewsWithIds.put(2131297442, 3);
        sViewsWithIds.put(2131298319, 4);
        sViewsWithIds.put(2131298288, 5);
        sViewsWithIds.put(2131298280, 6);
    }

    // views
    public final RelativeLayout rootLayout;

    public MenuItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 and 2 are the icon and subtitle bound below, and slots 3 to
        // 6 come from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of HomeMenuItemBinding3's constructor.
        super(bindingComponent, root, 0
                // views
                ,(AppCompatImageView) bindings[1],(LinearLayout) bindings[3],(AppCompatImageView) bindings[6],(AppCompatImageView) bindings[5],(AppCompatTextView) bindings[2],(AppCompatTextView) bindings[4]);
        // Tags are cleared on the root and on the two views that executeBindings updates.
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bit 0, but the 0x3 mask in executeBindings
                // still catches bit 1.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is routed to setHomeMenu. Any other id returns false with nothing changed.
        if (3 == variableId) {
            setHomeMenu((HomeMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeMenu(@Nullable HomeMenu Menu) {
        this.mHomeMenu = Menu;
        synchronized(this) {
            // Marks the menu as changed so the next executeBindings applies it. Example: 0x1 & 0x3
            // = 1, so the views are updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setHomeMenu call during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HomeMenu vmMenu = mHomeMenu;
        int vmMenuComponent3 = 0;
        int vmMenuComponent2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null menu leaves both ints at 0, and those zeros are passed on to the views
                // unchanged.
                if (vmMenu != null) {
                    // read menu.component3()
                    vmMenuComponent3 = vmMenu.component3();
                    // read menu.component2()
                    vmMenuComponent2 = vmMenu.component2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // component2 is used as a drawable resource id and component3 as a string resource id.
            this.ivIcon.setImageResource(vmMenuComponent2);
            this.tvSubTitle.setText(vmMenuComponent3);
        }
    }
    // dirty flag: bit 0 set by a variable change, bit 1 by invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
