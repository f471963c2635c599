/*
 * Binds a list item to a HomeMenu value; the item is an image and a text inside a LinearLayout
 * container. setHomeMenu, or setVariable with id 3, stores the value, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings reads and clears both bits under the
 * lock, then takes an image resource and a string resource from the menu and applies them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.cameratranslator.model.bean.HomeMenu;

import androidx.databinding.DataBindingComponent;

public class HomeMenuIconBinding extends HomeMenuBinding2 {
    public long mDirtyFlags;

    public HomeMenuIconBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so all three slots come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomeMenuIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 0 is the container, which is also the root, and slot 2 is the
        // title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // All three views drop their tags once mapped.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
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
            this.mDirtyFlags = 0;
        }
        // Read once, after the lock, so a single pass uses a single value.
        HomeMenu homeMenu = this.mHomeMenu;
        // With no menu set, both values stay 0.
        if ((dirtyFlags & 3) != 0 && homeMenu != null) {
            mboundView2 = homeMenu.component3();
            mboundView1 = homeMenu.component2();
        }
        if ((dirtyFlags & 3) != 0) {
            // component2 is used as a drawable resource id and component3 as a string resource id,
            // so the menu must hold resource ids.
            this.icon.setImageResource(mboundView1);
            this.title.setText(mboundView2);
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
            // Overwrites the initial -1 so that only bit 2 is set; 2 & 3 = 2 still runs the
            // update.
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
        // Id 3 is the only accepted variable; any other id returns false.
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
            // Bit 1 is OR-ed in, so a pending invalidate bit survives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
