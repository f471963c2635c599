/*
 * Binds a layout whose only variable is a click listener shared by five views. The constructor
 * maps 13 slots, hands them to the superclass, clears the binding tags and forces a full rebind.
 * setClick marks bit 1, and executeBindings takes the flags under the same lock and reapplies the
 * listener when bit 1 or bit 2 is set. No fields are observed, so onFieldChange returns false for
 * every input.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.ui.view.sign.SignView;

public class FragmentSetSignBinding extends SetSignBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 12 come from ids. Slots 1 to 5 are not listed, so binding tags locate them,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296637, 6);
        sViewsWithIds.put(2131297294, 7);
        sViewsWithIds.put(2131297725, 8);
        sViewsWithIds.put(2131298335, 9);
        sViewsWithIds.put(2131298075, 10);
        sViewsWithIds.put(2131298246, 11);
        sViewsWithIds.put(2131297980, 12);
    }

    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind. The constructor's invalidateAll
     * replaces the -1 start value with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRootLayout;

    public FragmentSetSignBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        13,
                        null,
                        sViewsWithIds
                )
        );
    }

    private FragmentSetSignBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The slot order must follow the superclass constructor's parameters. A slot holding
        // another view type makes its cast throw ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[7],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[12],
                (SignView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[2]
        );

        layoutContent.setTag(null);
        imageTopLeft.setTag(null);
        imageTopRight.setTag(null);

        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        textReset.setTag(null);
        textHint.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so a concurrent setClick sets bit 1 again for the
            // next pass.
            mDirtyFlags = 0L;
        }

        View.OnClickListener listener = mClick;
        // A setClick after the first bind leaves the flags at 1. Since 1 & 3 is 1, all five views
        // get the new listener.
        if ((dirtyFlags & 3L) != 0L) {
            layoutContent.setOnClickListener(listener);
            imageTopLeft.setOnClickListener(listener);
            imageTopRight.setOnClickListener(listener);
            textReset.setOnClickListener(listener);
            textHint.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bit is overwritten with 2, which mask 3 in executeBindings also covers.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted. Any other id returns false and nothing is stored.
        if (1 != variableId) {
            return false;
        }
        setClick((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        mClick = click;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property id 1, matching the id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
