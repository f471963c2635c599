/*
 * Binds a search screen with two images, a text view, an edit field, a RecyclerView and a
 * container, and shares one click listener across the two images and the text. setClick, reached
 * directly or through setVariable id 2, stores the listener, sets dirty bit 2 and requests a
 * rebind. executeBindings swaps the flags to zero under the lock and reattaches the listener when
 * bit 2 or bit 4 is set. invalidateAll sets bit 4, so the first pass always attaches the current
 * listener.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.ClickBaseBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSearchSpecBinding extends ClickBaseBinding {

    public final LinearLayoutCompat mRoot;
    public long mDirtyFlags = -1L;
    /**
     * The id table finds only slots 4 to 6. Slots 1 to 3 are tagged views whose tags the
     * constructor clears, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296760, 4);
        sViewsWithIds.put(2131297725, 5);
        sViewsWithIds.put(2131297401, 6);
    }

    public FragmentSearchSpecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSearchSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[6], (RecyclerView) bindings[5]);
        // The three clickable views have their tags cleared once they are captured.
        this.imageView1.setTag(null);
        this.textView.setTag(null);
        this.imageView2.setTag(null);
        this.mRoot = (LinearLayoutCompat) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind. It does not overlap the bit used by setClick, and the
            // mask in executeBindings covers both.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // the text variable is accepted but not bound to any view
            String text = (String) variable;
        } else if (2 == variableId) {
            this.setClick((View.OnClickListener) variable);
        } else {
            // Other ids return false, so the binding reports the variable as unknown.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 2 records that the listener changed; OR-ing keeps a pending full rebind.
            this.mDirtyFlags |= 2L;
        }


        // Observers hear about variable 2 before the rebind is requested.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener click = this.mClick;
        // Mask 6 covers bits 2 and 4. After construction the flags are 4. A later setClick makes
        // them 6 if no pass has run yet, or 2 if one has. In each case the listener is attached
        // once.
        if ((dirtyFlags & 6L) != 0) {
            this.imageView1.setOnClickListener(click);
            this.textView.setOnClickListener(click);
            this.imageView2.setOnClickListener(click);
        }

    }
}
