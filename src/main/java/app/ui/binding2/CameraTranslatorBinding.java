/*
 * Binds a translation detail layout to a DetailItem by wiring click handlers on nine views to
 * actions on that item. setDetailItem stores the item, marks it dirty and requests a rebind, and
 * executeBindings then attaches the handlers. Each handler is one of seven small Function0 classes
 * whose invoke forwards to a single DetailItem method. The binding creates each handler once,
 * keeps it in a field and retargets it to the current item on every pass. Two dirty bits share
 * mDirtyFlags, bit 0 for a new item and bit 1 for invalidateAll, and either one triggers the
 * rebinding.
 */
package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.main.ui.fragment.DetailItem;
import com.elretra.cameratranslator.ui.view.SimpleSpinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CameraTranslatorBinding extends CameraTranslatorBindingBase {

    /**
     * Maps resource ids to slots 10 to 21 of the bindings array; slot 0 is the root, and slots 1
     * to 9 are not in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mRoot;
    /**
     * The view in slot 1, held here rather than in the superclass; executeBindings gives it the
     * refresh handler.
     */
    public final AppCompatImageView mImageLeft;

    /**
     * Cached handler objects. Each stays null until the first pass that sees a non-null item, and
     * is then reused with its detailItem field overwritten.
     */
    public ItemCallback itemCallback;
    public CopyCallback copyCallback;
    public DismissCallback dismissCallback;
    public CancelCallback cancelCallback;
    public ShareCallback shareCallback;
    public SaveCallback saveCallback;
    public RefreshCallback refreshCallback;

    /**
     * Bit 0 is set by setDetailItem and bit 1 by invalidateAll. The starting -1 marks everything
     * pending until the constructor's invalidateAll sets the flags to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297829, 10);
        sViewsWithIds.put(2131298008, 11);
        sViewsWithIds.put(2131298209, 12);
        sViewsWithIds.put(2131297872, 13);
        sViewsWithIds.put(2131297467, 14);
        sViewsWithIds.put(2131297001, 15);
        sViewsWithIds.put(2131298432, 16);
        sViewsWithIds.put(2131298396, 17);
        sViewsWithIds.put(2131297797, 18);
        sViewsWithIds.put(2131297792, 19);
        sViewsWithIds.put(2131298426, 20);
        sViewsWithIds.put(2131297726, 21);
    }

    public CameraTranslatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
                null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private CameraTranslatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[6],
                (LinearLayout) bindings[14],
                (RecyclerView) bindings[21],
                (RelativeLayout) bindings[19],
                (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[10],
                (RecyclerView) bindings[13],
                (SimpleSpinner) bindings[11],
                (ImageView) bindings[2],
                (TextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[17],
                (TextView) bindings[8],
                (TextView) bindings[20],
                (TextView) bindings[12],
                (TextView) bindings[16]);
        // Clears the tag of the root and of each of the nine views that executeBindings gives a
        // click handler, after mapBindings has placed them in their slots.
        this.headerLayout.setTag(null);
        this.closeImage.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImageLeft = (AppCompatImageView) bindings[1];
        this.mImageLeft.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDetailItem(DetailItem detailItem) {
        this.mDetailItem = detailItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 2 is the same id that setVariable accepts for the item, so property listeners on this
        // binding hear of the change before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under one lock, so a setDetailItem that lands during
            // this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every handler set in this pass points at the same item.
        DetailItem detailItem = this.mDetailItem;
        CopyCallback aCopyCallback = null;
        ShareCallback aShareCallback = null;
        CancelCallback aCancelCallback = null;
        DismissCallback aDismissCallback = null;
        RefreshCallback aRefreshCallback = null;
        ItemCallback aItemCallback = null;
        SaveCallback aSaveCallback = null;

        // 0x3 covers bit 0 (new item) and bit 1 (invalidateAll). For example, flags of 2 after
        // invalidateAll give 2 & 3 = 2, so the block runs. With a null item, every local handler
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailItem != null) {
                // Each handler is created on first need and reused after that; only its detailItem
                // is replaced, so the views keep getting the same handler objects across passes.
                if (copyCallback == null) {
                    copyCallback = new CopyCallback();
                }
                aCopyCallback = copyCallback;
                copyCallback.detailItem = detailItem;
                if (shareCallback == null) {
                    shareCallback = new ShareCallback();
                }
                aShareCallback = shareCallback;
                shareCallback.detailItem = detailItem;
                if (cancelCallback == null) {
                    cancelCallback = new CancelCallback();
                }
                aCancelCallback = cancelCallback;
                cancelCallback.detailItem = detailItem;
                if (saveCallback == null) {
                    saveCallback = new SaveCallback();
                }
                aSaveCallback = saveCallback;
                saveCallback.detailItem = detailItem;
                if (dismissCallback == null) {
                    dismissCallback = new DismissCallback();
                }
                aDismissCallback = dismissCallback;
                dismissCallback.detailItem = detailItem;
                if (refreshCallback == null) {
                    refreshCallback = new RefreshCallback();
                }
                aRefreshCallback = refreshCallback;
                refreshCallback.detailItem = detailItem;
                if (itemCallback == null) {
                    itemCallback = new ItemCallback();
                }
                aItemCallback = itemCallback;
                itemCallback.detailItem = detailItem;
            }
        }
        // This uses the same test as above, so it runs whenever the handlers were recomputed. A
        // null item passes null for every view.
        if ((dirtyFlags & 0x3L) != 0) {
            // Assignments by view: save, share, refresh, dismiss, copy, item, cancel, item, copy.
            // itemCallback and copyCallback each serve two views; the other five handlers serve
            // one each.
            ViewClicksKt.setOnClick(this.headerLayout, aSaveCallback);
            ViewClicksKt.setOnClick(this.closeImage, aShareCallback);
            ViewClicksKt.setOnClick(this.mImageLeft, aRefreshCallback);
            ViewClicksKt.setOnClick(this.iconImage, aDismissCallback);
            ViewClicksKt.setOnClick(this.titleText, aCopyCallback);
            ViewClicksKt.setOnClick(this.nameText, aItemCallback);
            ViewClicksKt.setOnClick(this.valueText, aCancelCallback);
            ViewClicksKt.setOnClick(this.statusText, aItemCallback);
            ViewClicksKt.setOnClick(this.infoText, aCopyCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2, the DetailItem variable, is handled. A value of another type under id 2
        // throws ClassCastException, and any other id returns false.
        switch (variableId) {
            case 2:
                setDetailItem((DetailItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Forwards a click to onDismissClick and returns null as its Unit result. detailItem must
     * already have been set by executeBindings when invoke runs.
     */
    public static class DismissCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onDismissClick();
            return null;
        }
    }

    /**
     * Same pattern as the dismiss handler, calling onSaveClick.
     */
    public static class SaveCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onSaveClick();
            return null;
        }
    }

    /**
     * Same pattern, calling onItemClick; it is shared by two views.
     */
    public static class ItemCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onItemClick();
            return null;
        }
    }

    /**
     * Same pattern, calling onRefreshClick.
     */
    public static class RefreshCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onRefreshClick();
            return null;
        }
    }

    /**
     * Same pattern, calling onCopyClick; it is shared by two views.
     */
    public static class CopyCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onCopyClick();
            return null;
        }
    }

    /**
     * Same pattern, calling onCancelClick.
     */
    public static class CancelCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onCancelClick();
            return null;
        }
    }

    /**
     * Same pattern, calling onShareClick.
     */
    public static class ShareCallback implements Function0<Unit> {

        public DetailItem detailItem;

        @Override
        public Unit invoke() {
            detailItem.onShareClick();
            return null;
        }
    }
}
