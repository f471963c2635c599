/*
 * Binds a small layout of an image view and a text view that has no variables or expressions. The
 * constructor maps three slots, passes slots 1 and 2 to the superclass, clears the root's tag and
 * sets one dirty bit. A bind pass only clears that bit, so this class never changes the views.
 */
package app.ui.binding2;


import app.ui.ui.binding2.ConstraintBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding3 extends ConstraintBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Slots 1 and 2 come from these ids. Slot 0 is the root layout, whose tag the constructor
        // clears.
        sViewsWithIds.put(2131297041, 1);
        sViewsWithIds.put(2131298471, 2);

    }

    /**
     * Only bit 1 is used, set by invalidateAll. The constructor's call replaces the -1 start
     * value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mRootLayout;

    public  ImageTextBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Three slots cover the root plus the two id-mapped views, and the null argument means
        // there are no included layouts.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        sViewsWithIds
                )
        );
    }

    private ImageTextBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]
        );

        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        // Schedules one bind pass, and executeBindings answers it by clearing the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag under the lock is all that
            // hasPendingBindings depends on.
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
        // This layout declares no variables, so no id is handled.
        boolean handled = false;

        return handled;
    }
}
