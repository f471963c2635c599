/*
 * Shows one menu entry from a HomeMenu as an icon and a title inside a FrameLayout. setVariable
 * with id 3 stores the menu, sets dirty bit 1 and requests a rebind. executeBindings reads the
 * icon and title resources from the menu and applies them. invalidateAll sets bit 2, which forces
 * the first pass, so the views are filled even when no menu has been set.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.MenuBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public class MenuItemBinding extends MenuBinding {

    public final FrameLayout mRoot;
    public final AppCompatImageView mboundView1;
    public final AppCompatTextView mboundView2;
    public long mDirtyFlags = -1L;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings finds the three views by their binding tags, and the
        // constructor then clears those tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views; the image and text are held here as mboundView1 and
        // mboundView2.
        super(bindingComponent, root, 0);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind, separate from bit 1, which setVariable uses.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.mMenu = (HomeMenu) variable;
            synchronized(this) {
                // OR-ing keeps a pending full-rebind bit set.
                this.mDirtyFlags |= 1L;
            }

            // Observers are told that variable 3 changed before the rebind is scheduled.
            this.notifyPropertyChanged(3);
            super.requestRebind();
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
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeMenu menu = this.mMenu;

        // component2 is the icon resource, component3 the title string resource
        int image = 0;
        int component3 = 0;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. When the menu is
        // null, image and component3 stay 0.
        long menuDirty = dirtyFlags & 3L;
        if (menuDirty != 0L && menu != null) {
            component3 = menu.component3();
            image = menu.component2();
        }

        // The same mask drives the view update, so with a null menu both views still receive
        // resource id 0.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setImageResource(image);
            this.mboundView2.setText(component3);
        }

    }
}
