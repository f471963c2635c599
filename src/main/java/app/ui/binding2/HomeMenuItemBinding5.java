/*
 * Binds a menu row to a HomeMenu value; the row is two images and a title text inside a
 * LinearLayout. Slots 0 to 2 come from tagged views and slot 3 from the id table. The menu arrives
 * through setHomeMenu or setVariable with id 3, which set bit 1 and request a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock and, when either bit
 * is set, applies the menu's image and string resources.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.cameratranslator.model.bean.HomeMenu;

import androidx.databinding.DataBindingComponent;

public class HomeMenuItemBinding5 extends MenuItemLayoutBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by view id.
        sViewsWithIds.put(2131297149, 3);
    }

    public HomeMenuItemBinding5(DataBindingComponent bindingComponent, View root) {
        // Four slots: three tagged views plus the id-mapped one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeMenuItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the first argument, followed by slots 1, 0 and 2.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.arrowImage.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int mboundView2 = 0;
        int mboundView1 = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing happens inside the same lock as the read, so updates made during the pass
            // mark the binding dirty again.
            this.mDirtyFlags = 0;
        }
        // Read once, so both views in one pass come from the same menu.
        HomeMenu menu = this.mHomeMenu;
        if ((dirtyFlags & 3) != 0 && menu != null) {
            mboundView2 = menu.component3();
            mboundView1 = menu.component2();
        }
        if ((dirtyFlags & 3) != 0) {
            // arrowImage takes component2 as a drawable and titleText takes component3 as a string
            // resource; a null menu leaves both values at 0.
            this.arrowImage.setImageResource(mboundView1);
            this.titleText.setText(mboundView2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces -1 before the first pass; 2 & 3 = 2 triggers the update.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false.
        if (3 == variableId) {
            setHomeMenu((HomeMenu) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeMenu(HomeMenu Menu) {
        this.mHomeMenu = Menu;
        synchronized (this) {
            // OR keeps a pending invalidate bit.
            this.mDirtyFlags |= 1;
        }
        // Notifies property 3 before requesting the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
