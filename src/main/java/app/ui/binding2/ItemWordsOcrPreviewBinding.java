/*
 * Connects the views of a camera-scan preview layout through the data binding base class, with no
 * variables and nothing to bind. The constructor fills 11 slots, passes 10 of them to
 * CameraScanBinding and keeps the root. The dirty flag only tracks whether a rebind is pending,
 * and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.NullMenuEditText;
import com.elretra.cameratranslator.ui.view.ScanAnimView;
import com.cylavio.wenldbanner.CylavioBanner;

public class ItemWordsOcrPreviewBinding extends CameraScanBinding  {

    /**
     * Maps each key to its slot index for slots 1 to 10. One key is given through R.id.tv_title,
     * and the rest are plain numbers.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298476, 1);
        sViewsWithIds.put(2131298481, 2);
        sViewsWithIds.put(2131297899, 3);
        sViewsWithIds.put(2131297421, 4);
        sViewsWithIds.put(2131297384, 5);
        sViewsWithIds.put(2131296381, 6);
        sViewsWithIds.put(2131296472, 7);
        sViewsWithIds.put(2131296526, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(2131298234, 10);
    }

    // views
    public final LinearLayout rootLayout;

    public ItemWordsOcrPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, and slots 1 to 10 come from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemWordsOcrPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of CameraScanBinding's constructor.
        super(bindingComponent, root, 0
                // views
                ,(CylavioBanner) bindings[6],(ImageButton) bindings[7],(ImageButton) bindings[8],(ConstraintLayout) bindings[5],(ScrollView) bindings[4],(ScanAnimView) bindings[3],(TextView) bindings[10],(TextView) bindings[9],(TextView) bindings[1],(NullMenuEditText) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because no child view is bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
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
        // No variable is stored, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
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
        synchronized(this) {
            // There are no expressions to apply, so binding only marks the layout as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
