/*
 * Binds an overlay layout whose close button closes the bound item. setVariable stores the item
 * and marks bit 0x1, invalidateAll marks 0x2, and either bit makes executeBindings wire a click
 * handler onto the close button. The handler is one CloseCallback cached on the binding and
 * re-pointed at the latest item. Flags are read and cleared under the object's lock, so a change
 * arriving during a pass stays pending for the next one.
 */
package app.ui.main.binding2;



import app.ui.binding2.ImageOverlayBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.dialog2.BindingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImageOverlayBindingImpl extends ImageOverlayBinding {

    /**
     * Maps child view ids to slots 2 to 11; slot 0 is the root and slot 1 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296380, 2);
        sViewsWithIds.put(2131297558, 3);
        sViewsWithIds.put(2131297930, 4);
        sViewsWithIds.put(2131297556, 5);
        sViewsWithIds.put(2131296503, 6);
        sViewsWithIds.put(2131297165, 7);
        sViewsWithIds.put(2131296502, 8);
        sViewsWithIds.put(2131297166, 9);
        sViewsWithIds.put(2131297650, 10);
        sViewsWithIds.put(2131297685, 11);
    }

    public final RelativeLayout rootLayout;

    /**
     * Cached between passes; created on the first pass that sees a non-null item.
     */
    public ImageOverlayBindingImpl.CloseCallback closeCallback;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * construction ends.
     */
    public long mDirtyFlags = -1L;

    public ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[3],
                (LinearLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[4]);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BindingItem item = this.bindingItem;
        ImageOverlayBindingImpl.CloseCallback javaLangObjectNullBindingCallbacksOcrDataSourceCallback = null;
        long dirtyFlagsAnd3;
        // Bit 0x1 means the item changed and 0x2 a full invalidate; e.g. after setVariable(2,
        // item) the snapshot is 0x1, 0x1 & 3 is 1, so the handler is rebuilt.
        if (((dirtyFlags & 3L) != 0)) {
            dirtyFlagsAnd3 = dirtyFlags & 3L;
            if (dirtyFlagsAnd3 != 0) {
                // With a null item the callback stays null, and that null is what the close button
                // receives.
                if (item != null) {
                    javaLangObjectNullBindingCallbacksOcrDataSourceCallback = closeCallback;
                    if (javaLangObjectNullBindingCallbacksOcrDataSourceCallback == null) {
                        javaLangObjectNullBindingCallbacksOcrDataSourceCallback = new ImageOverlayBindingImpl.CloseCallback();
                        this.closeCallback = javaLangObjectNullBindingCallbacksOcrDataSourceCallback;
                    }
                    // Re-pointing the cached callback also changes the item seen by any holder of
                    // that same instance.
                    javaLangObjectNullBindingCallbacksOcrDataSourceCallback.bindingItem = item;
                }
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            ViewClicksKt.setOnClick(this.closeButton, javaLangObjectNullBindingCallbacksOcrDataSourceCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x2 alone still falls inside the mask of 3 in
            // executeBindings, so the close handler is rewired.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts; any other id returns false and leaves
        // state unchanged.
        if (2 == variableId) {
            this.bindingItem = (BindingItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class CloseCallback implements Function0<Unit> {

        public BindingItem bindingItem;

        @Override
        public Unit invoke() {
            // Depends on bindingItem being set; executeBindings fills it only with a non-null
            // item.
            bindingItem.close();
            return null;
        }
    }
}
