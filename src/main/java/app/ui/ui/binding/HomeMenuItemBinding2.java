/*
 * Shows one HomeMenu entry as an icon and a title, both given as resource ids. Setting variable 3
 * stores the menu, sets bit 0x1 and requests a rebind. executeBindings then reads the menu's
 * second and third components and pushes them into imageIcon and textTitle.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.HomeMenuBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public class HomeMenuItemBinding2 extends HomeMenuBinding {

    /**
     * Slots 3 and 4 come from these ids; slots 0 to 2 are found by their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297393, 3);
        sViewsWithIds.put(2131297203, 4);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public HomeMenuItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private HomeMenuItemBinding2(@Nullable DataBindingComponent dataBindingComponent,
                                 @NonNull View view,
                                 @NonNull Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (LinearLayoutCompat) bindings[3],
                (AppCompatTextView) bindings[2]);
        // The three tag-mapped views have their tags cleared once they are mapped.
        this.imageIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Variable id 3 is the menu item, and the same id is passed to notifyPropertyChanged.
        if (3 == variableId) {
            this.mHomeMenu = (HomeMenu) variable;
            synchronized (this) {
                // Bit 0x1 means the menu changed. It is ORed in so that a pending 0x2 from
                // invalidateAll is kept.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            variableSet = true;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values default to 0 and stay 0 when homeMenu is null, so the views are then given
        // resource id 0.
        int textTitle = 0;
        int androidDrawableAndroidIo = 0;
        com.elretra.cameratranslator.model.bean.HomeMenu homeMenu = this.mHomeMenu;
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeMenu != null) {
                // component3 supplies the title's string resource id and component2 the icon's
                // drawable resource id, as the setText(int) and setImageResource calls below use
                // them.
                textTitle = homeMenu.component3();
                androidDrawableAndroidIo = homeMenu.component2();
            }
        }
        // This is the same mask as above: either a new menu (0x1) or invalidateAll (0x2) updates
        // both views together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageIcon.setImageResource(androidDrawableAndroidIo);
            this.textTitle.setText(textTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
