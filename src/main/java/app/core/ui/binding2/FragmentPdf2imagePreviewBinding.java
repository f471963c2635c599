/*
 * A single nullable item is wrapped in three reusable callback objects, which executeBindings
 * attaches to the container and to two icons through ViewClicksKt.setOnClick. setItem records the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings clears the flags under the lock,
 * fills the callbacks' value fields and attaches them.
 */
package app.core.ui.binding2;


import app.ui.binding2.DetailListBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.camera.translator.ui.fragment.ItemModel;
import app.core.ui.view.ViewClicksKt;

import com.elretra.cameratranslator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the PDF-to-image preview. One ItemModel drives the title (rename), left (close) and right (share) buttons
 * through callback objects that are kept and reused.
 */
public class FragmentPdf2imagePreviewBinding extends DetailListBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Created lazily in executeBindings and then kept for the life of the binding; each holds the
     * item from the most recent pass.
     */
    public ConfirmAction mConfirmActionCallback;
    public DismissAction mDismissActionCallback;
    public ReloadAction mReloadActionCallback;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids mapped here fill slots 4 to 6; slots 1 to 3 are the tagged views that receive
        // clicks.
        sViewsWithIds.put(2131296637, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(2131297725, 6);
    }

    public FragmentPdf2imagePreviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, with no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in the layout
    private FragmentPdf2imagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Binding tags on the three clickable views are cleared once they are mapped.
        this.container.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 passes the 0x3 mask, so the callbacks are rebuilt and reattached.
     */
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

    /**
     * Only id 2 is accepted, and it is cast to ItemModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item all three locals stay null, and null is what setOnClick receives for
        // each view.
        ItemModel item = this.item;
        ConfirmAction itemConfirmAction = null;
        DismissAction itemDismissAction = null;
        ReloadAction itemReloadAction = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // the callbacks are reused and only created once an item is set
                if (item != null) {
                    // Reusing the callback means its value is overwritten in place, so a view
                    // still holding this object acts on the newest item.
                    itemConfirmAction = (mConfirmActionCallback == null) ? (mConfirmActionCallback = new ConfirmAction()) : mConfirmActionCallback;
                    itemConfirmAction.value = item;
                    itemDismissAction = (mDismissActionCallback == null) ? (mDismissActionCallback = new DismissAction()) : mDismissActionCallback;
                    itemDismissAction.value = item;
                    itemReloadAction = (mReloadActionCallback == null) ? (mReloadActionCallback = new ReloadAction()) : mReloadActionCallback;
                    itemReloadAction.value = item;
                }
        }
        // Same mask as above: the callbacks are attached whenever they may have been rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewClicksKt.setOnClick(this.container, itemConfirmAction);
            ViewClicksKt.setOnClick(this.iconLeft, itemDismissAction);
            ViewClicksKt.setOnClick(this.iconRight, itemReloadAction);
        }
    }
    /**
     * Adapts ItemModel.editName to the no-argument Kotlin function type that bindOnClick takes.
     */
    public static class ConfirmAction implements Function0<Unit> {
        /**
         * Set by executeBindings before the callback is attached; invoke dereferences it without a
         * check.
         */
        public ItemModel value;
        @Override
        public Unit invoke() {

            value.editName();
            return null;
        }
    }
    /**
     * Same adapter shape, forwarding to ItemModel.closePage.
     */
    public static class DismissAction implements Function0<Unit> {
        public ItemModel value;
        @Override
        public Unit invoke() {

            value.closePage();
            return null;
        }
    }
    /**
     * Same adapter shape, forwarding to ItemModel.share.
     */
    public static class ReloadAction implements Function0<Unit> {
        public ItemModel value;
        @Override
        public Unit invoke() {

            value.share();
            return null;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll resets the value to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
    flag mapping end*/
}
