/*
 * Binds a layout holding a CylavioBanner and a ClearEditTextView to ten child views and a root
 * LinearLayout, with no variables. The constructor maps eleven slots, casts each to the type the
 * parent expects and passes them in the parent's parameter order, then requests a first rebind.
 * After that, executeBindings only clears the dirty flag.
 */
package app.core.ui.binding2;


import app.ui.binding2.SearchBannerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.frame.views.ClearEditTextView;
import com.cylavio.wenldbanner.CylavioBanner;

public class HomeBinding extends SearchBannerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are keyed by numeric view ids, slots 9 and 10 by the named back and start
        // ids, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297996, 1);
        sViewsWithIds.put(2131297997, 2);
        sViewsWithIds.put(2131296381, 3);
        sViewsWithIds.put(2131298408, 4);
        sViewsWithIds.put(2131296751, 5);
        sViewsWithIds.put(2131296511, 6);
        sViewsWithIds.put(2131298431, 7);
        sViewsWithIds.put(2131297291, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.btn_start, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parameters rather than the slots. The banner in slot 3 comes first,
        // then slot 9, the back view, as a RelativeLayout, and slot 10 is taken as a TextView.
        // Slots 1 and 2 are both Space views.
        super(bindingComponent, root, 0
            , (CylavioBanner) bindings[3]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[10]
            , (ClearEditTextView) bindings[5]
            , (ImageView) bindings[8]
            , (Space) bindings[1]
            , (Space) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
        );
        // Slot 0 must be a LinearLayout; any other root type throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
