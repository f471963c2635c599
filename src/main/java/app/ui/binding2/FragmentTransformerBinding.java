/*
 * Binds a progress layout that has no variables. The constructor maps 11 slots, passes nine views
 * to the superclass, binds the child view in slot 1 separately when it is present, and forces one
 * rebind. executeBindings only clears the dirty flag, so a rebind changes no view.
 * hasPendingBindings reports whether that flag is still set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class FragmentTransformerBinding extends ProgressBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Two entries use named ids and the rest use numeric ones. Slots 2 to 10 are filled from
        // ids, slot 1 has no entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(2131297160, 3);
        sViewsWithIds.put(2131297154, 4);
        sViewsWithIds.put(2131297151, 5);
        sViewsWithIds.put(2131298275, 6);
        sViewsWithIds.put(2131297691, 7);
        sViewsWithIds.put(2131298350, 8);
        sViewsWithIds.put(2131298340, 9);

    }

    /**
     * Only bit 1 is ever set, by invalidateAll. The constructor's call replaces the -1 start
     * value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRootLayout;

    public FragmentTransformerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 11 is the highest slot index, 10, plus one. The null argument means there are no
        // included layouts.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        11,
                        null,
                        sViewsWithIds
                )
        );
    }


    private FragmentTransformerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (ProgressBar) bindings[7],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[2]

        );


        // 绑定子布局
        if (bindings[1] != null) {
            // Slot 1 is null when mapBindings found no view for it, which the check above guards.
            // The binding that bind returns is not stored.
            LinearRootViewBinding.bind((View) bindings[1]);
        }


        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables or expressions, clearing the flag is the whole bind pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * 当整个视图都要重绑时调用
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * 字段改变时回调
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * 绑定变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean handled = true;

        return handled;
    }
}
