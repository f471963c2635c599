/*
 * Concrete binding for a home menu item that shows a HomeMenu's icon and label. setHomeMenu,
 * called directly or through setVariable with id 3, stores the menu, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the icon and title resource ids from the menu and
 * applies them to iconImage and labelText.
 */
package app.ui.binding.binding2;


import app.ui.binding2.HomeMenuBinding3;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public class HomeMenuItemBinding6 extends HomeMenuBinding3 {

    /**
     * Slots 3 and 4 come from view ids. Slots 1 and 2 are filled from binding tags, which the
     * constructor then clears on iconImage and labelText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297442, 3);
        sViewsWithIds.put(2131298280, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public HomeMenuItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomeMenuItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the all-bindings flag 0x2, so the first pass applies the menu, or
                // the zero defaults if no menu is set yet.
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
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setHomeMenu that lands after
            // this point leaves its own bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeMenu menu = this.mHomeMenu;
        int iconRes = 0;
        int titleRes = 0;
        // Example: a fresh binding given a menu before its first pass has flags 0x2 | 0x1 = 0x3.
        // The test passes once, and the views are set from component2 for the image and component3
        // for the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null menu, both ids stay 0 and are still passed to the two views.
            if (menu != null) {
                titleRes = menu.component3();
                iconRes = menu.component2();
            }
            this.iconImage.setImageResource(iconRes);
            this.labelText.setText(titleRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
