/*
 * Binds a login layout with one variable, a click listener, and puts that listener on six views.
 * setClick stores the listener, raises a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock and, if either known bit is set, reassigns the
 * listener. Because of this, the first pass after construction installs whatever listener is
 * current, even null.
 */
package app.trans.ui.binding2;


import app.translator.main.databinding.ToolbarBinding3;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWechatLoginBinding extends ToolbarBinding3 {
    /**
     * Maps four view ids to slots 7 to 10 of the bindings array, filled by id lookup. These are
     * the views whose tags the constructor leaves untouched.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296596, 7);
        sViewsWithIds.put(2131298480, 8);
        sViewsWithIds.put(2131297621, 9);
        sViewsWithIds.put(2131297620, 10);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentWechatLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, and 1 to 10 are passed into the ToolbarBinding3
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentWechatLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageButton)bindings[1]
                , (AppCompatImageView)bindings[6]
                , (RelativeLayout)bindings[2]
                , (AppCompatCheckBox)bindings[7]
                , (LinearLayout)bindings[3]
                , (AppCompatImageView)bindings[10]
                , (AppCompatImageView)bindings[9]
                , (TextView)bindings[5]
                , (TextView)bindings[4]
                , (TextView)bindings[8]
        );
        // The six views whose tags are cleared here are exactly the ones that receive the listener
        // in executeBindings.
        this.backButton.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.actionBar.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            // Variable id 1 is the click listener. A non-null value that is not a
            // View.OnClickListener throws ClassCastException, and any other id returns false.
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener field is read outside the lock. A setClick arriving during the pass sets
        // 0x1 again and requests another pass.
        android.view.View.OnClickListener clickListener = this.mClick;

        if ((dirtyFlags & 0x3L) != 0) {

                this.backButton.setOnClickListener(clickListener);
                this.icon.setOnClickListener(clickListener);
                this.container.setOnClickListener(clickListener);
                this.actionBar.setOnClickListener(clickListener);
                this.titleText.setOnClickListener(clickListener);
                this.subtitleText.setOnClickListener(clickListener);
        }
    }
}
