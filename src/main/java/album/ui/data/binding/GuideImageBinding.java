/*
 * Binds the guide dialog layout: mapBindings fills a three-slot array from the inflated root, with
 * the root LinearLayout in slot 0 and the views sViewsWithIds maps in slots 1 and 2. The private
 * constructor passes those to HintBindingBase. The dirty flags, guarded by the instance lock, only
 * mark whether a rebind is pending.
 */
package album.ui.data.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.album.binding.HintBindingBase;
import com.airbnb.lottie.LottieAnimationView;
import com.elretra.album.R;

/** Binding for dialog_guide_image (the album's guide dialog); it declares no variables. */
public class GuideImageBinding extends HintBindingBase {
    /**
     * Slot numbers for the two child views; slot 0 is the root, hence the count of 3 given to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lavAlbum, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }
    public final LinearLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll lowers it to 1; executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    public GuideImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GuideImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because HintBindingBase takes the close button before the animation.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LottieAnimationView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
