/*
 * Binds one ScanActionCallback to five clickable views of a scan detail layout. setListener stores
 * the callback in the inherited listener field, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings wraps the callback in five small Function0 adapters and passes each to
 * ViewClicksKt.setOnClick for one view. Each adapter forwards to one callback method. The adapters
 * are created on first use and cached in public fields, so later rebinds only point their callback
 * field at the new listener.
 */
package app.ui.main.binding2;


import app.main.ui.binding.MainContentBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import app.core.ui.view.ViewClicksKt;
import app.main.ui.page.scan.callback.ScanActionCallback;

import kotlin.jvm.functions.Function0;

public class PageDetailBinding extends MainContentBinding {
    /**
     * Slots 6 to 15 of the bindings array are found through these IDs. Slots 0 to 5 are read by
     * the constructor without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.moveImage, 6);
        sViewsWithIds.put(R.id.topTitle, 7);
        sViewsWithIds.put(R.id.contentScroll, 8);
        sViewsWithIds.put(R.id.contentImage, 9);
        sViewsWithIds.put(R.id.localImage, 10);
        sViewsWithIds.put(R.id.cameraImage, 11);
        sViewsWithIds.put(R.id.img_group, 12);
        sViewsWithIds.put(R.id.langGroup, 13);
        sViewsWithIds.put(R.id.target_lan, 14);
        sViewsWithIds.put(R.id.scanLangImage, 15);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public SubmitAction submitAction;
    @Nullable
    public HideAction hideAction;
    @Nullable
    public BackAction backAction;
    @Nullable
    public RefreshAction refreshAction;
    @Nullable
    public ResetAction resetAction;
    // bit 0x1: callback changed, bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15. 15 is the highest index used by the table
        // or the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private PageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.lihang.ShadowLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mImageOne.setTag(null);
        // This field belongs to this class, not the parent, so it can only be assigned after the
        // super call. It is taken from slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSend.setTag(null);
        this.tvChatIssue1.setTag(null);
        this.tvChatIssue2.setTag(null);
        this.tvChatIssue3.setTag(null);
        // The tags are cleared before invalidateAll schedules the first pass. That pass sets the
        // five click handlers from whatever listener is present, or null when there is none.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 2 is accepted. Any other ID returns false. A value that is not a
        // ScanActionCallback throws ClassCastException at the cast.
        if (2 == variableId) {
            setListener((ScanActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ScanActionCallback callback) {
        // The callback is written before the dirty bit is set, so the pass that clears the bit
        // reads the new callback.
        this.listener = callback;
        synchronized(this) {
            mDirtyFlags |= 1L;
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
        // Snapshot and reset in one locked step. A setListener during the rest of this method sets
        // bit 0x1 again and triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanActionCallback callback = this.listener;
        // The adapters start null. If no listener is set, all five views are passed null.
        HideAction callbackHide = null;
        RefreshAction callbackRefresh = null;
        SubmitAction callbackSubmit = null;
        ResetAction callbackReset = null;
        BackAction callbackBack = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (callback != null) {
                    // Reuses the cached adapter when one exists and only updates its callback. If
                    // the listener later becomes null, the cached adapters keep the old callback,
                    // but no view is given them in that pass.
                    callbackSubmit = (submitAction == null) ? (submitAction = new SubmitAction()) : submitAction;
                    callbackSubmit.callback = callback;
                    callbackBack = (backAction == null) ? (backAction = new BackAction()) : backAction;
                    callbackBack.callback = callback;
                    callbackReset = (resetAction == null) ? (resetAction = new ResetAction()) : resetAction;
                    callbackReset.callback = callback;
                    callbackHide = (hideAction == null) ? (hideAction = new HideAction()) : hideAction;
                    callbackHide.callback = callback;
                    callbackRefresh = (refreshAction == null) ? (refreshAction = new RefreshAction()) : refreshAction;
                    callbackRefresh.callback = callback;
                }
        }
        // The same mask as above, so views are updated exactly when the adapters were rebuilt.
        // Example: mImageOne gets RefreshAction, which calls goBack, and tvChatIssue1 gets
        // HideAction, which calls onIssueOneClick.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(this.mImageOne, callbackRefresh);
            ViewClicksKt.setOnClick(this.rlSend, callbackSubmit);
            ViewClicksKt.setOnClick(this.tvChatIssue1, callbackHide);
            ViewClicksKt.setOnClick(this.tvChatIssue2, callbackBack);
            ViewClicksKt.setOnClick(this.tvChatIssue3, callbackReset);
        }
    }
    /**
     * Forwards a click to onIssueTwoClick. callback must be set before invoke, or it throws
     * NullPointerException. executeBindings sets it whenever a listener is present.
     */
    public static class BackAction implements Function0<kotlin.Unit> {
        public ScanActionCallback callback;

        @Override
        public kotlin.Unit invoke() {
            callback.onIssueTwoClick();
            return null;
        }
    }
    /**
     * Forwards a click to onIssueOneClick. Same precondition: callback must be set first.
     */
    public static class HideAction implements Function0<kotlin.Unit> {
        public ScanActionCallback callback;

        @Override
        public kotlin.Unit invoke() {
            callback.onIssueOneClick();
            return null;
        }
    }
    /**
     * Forwards a click to goBack, not to any refresh method. It is attached to mImageOne.
     */
    public static class RefreshAction implements Function0<kotlin.Unit> {
        public ScanActionCallback callback;

        @Override
        public kotlin.Unit invoke() {
            callback.goBack();
            return null;
        }
    }
    /**
     * Forwards a click to onIssueThreeClick. It is attached to tvChatIssue3.
     */
    public static class ResetAction implements Function0<kotlin.Unit> {
        public ScanActionCallback callback;

        @Override
        public kotlin.Unit invoke() {
            callback.onIssueThreeClick();
            return null;
        }
    }
    /**
     * Forwards a click to sendMessage. It is attached to rlSend.
     */
    public static class SubmitAction implements Function0<kotlin.Unit> {
        public ScanActionCallback callback;

        @Override
        public kotlin.Unit invoke() {
            callback.sendMessage();
            return null;
        }
    }
}
