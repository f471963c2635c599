/*
 * Concrete binding for a puzzle screen layout that wires a single click listener onto five views.
 * The constructor hands a sixteen-slot array from mapBindings to PuzzleBindingBase by position.
 * setClick, called directly or through setVariable with id 2, stores the listener, sets dirty bit
 * 0x1 and requests a rebind; executeBindings then applies the listener. mDirtyFlags, guarded by
 * synchronizing on this, carries pending work between these methods.
 */
package app.ui.binding.binding2;


import app.ui.binding2.PuzzleBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.CustomScrollView;
import com.elretra.cameratranslator.ui.view.PuzzleLayout;

public class FragmentV550PuzzleBinding extends PuzzleBindingBase {

    /**
     * Only slots 6 to 15 are listed, so mapBindings fills slots 0 to 5 from binding tags; slot 0
     * is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297829, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.scrollView, 8);
        sViewsWithIds.put(2131297698, 9);
        sViewsWithIds.put(2131296403, 10);
        sViewsWithIds.put(2131297378, 11);
        sViewsWithIds.put(2131297150, 12);
        sViewsWithIds.put(2131298210, 13);
        sViewsWithIds.put(2131297299, 14);
        sViewsWithIds.put(2131298440, 15);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentV550PuzzleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentV550PuzzleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against PuzzleBindingBase's constructor, so the order here
        // decides which view each base field holds.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[14]
                , (LinearLayout) bindings[11]
                , (PuzzleLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (CustomScrollView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
        );
        // These are the same five views that executeBindings wires. Their binding tags are cleared
        // now that mapping is done.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.menuDivider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings flag, so the first executeBindings applies the listener
                // even if setClick was never called.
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
        // Any other id returns false, telling the caller that this binding does not hold that
        // variable.
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copying and clearing the flags under the lock means a setClick that arrives
            // afterwards leaves its bit set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener homeFunListener = mClickListener;
        // After setClick alone, dirtyFlags is 0x1; after invalidateAll, it is 0x2. Each of these
        // ANDed with 0x3 is non-zero, so both lead to the same five calls.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logoImage.setOnClickListener(homeFunListener);
            this.titleText.setOnClickListener(homeFunListener);
            this.topDivider.setOnClickListener(homeFunListener);
            this.bottomDivider.setOnClickListener(homeFunListener);
            this.menuDivider.setOnClickListener(homeFunListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
