/*
 * Binding for a result panel whose four clickable views each forward to a method of one
 * BindingItem. setItem stores the item in mItem, sets bit 0x1 and schedules a rebind.
 * executeBindings then points four reusable Function0 action objects at that item and hands them
 * to ViewClicksKt.setOnClick for button, container, contentLayout and imageLayout. When mItem is
 * null, each of those views is given null instead of an action.
 */
package app.ui.main.databinding;



import app.ui.binding2.ResultPanelBinding;
import app.core.ui.view.ViewClicksKt;
import android.view.View;

public class DetailPanelBindingImpl extends ResultPanelBinding {

    /**
     * Ids sit in slots 5 to 22 of the 23-slot array; slots 1 to 4 hold the views passed first to
     * the superclass, and slot 0 is the root RelativeLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.title_bar, 5);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.rename_view, 6);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.translate_mode, 7);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.ocr_text, 8);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.view_text, 9);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.ocr_score, 10);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.trans_score, 11);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.ocr_dual_text, 12);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.view_dual_text, 13);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.ocr_score_dual, 14);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.view_score, 15);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.rename_action_group, 16);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.rename_forward, 17);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.rename_reverse, 18);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.setting_view, 19);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.ocr_enable_seg, 20);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.ocr_seg_mode, 21);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.record_view_, 22);
    }
    /**
     * These action objects are created on the first pass that has a non-null item and are then
     * kept for the life of the binding.
     */
    public CloseAction mCloseAction;
    public StartAction mStartAction;
    public RefreshAction mRefreshAction;
    public PauseAction mPauseAction;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, which the
     * 0x3 mask in executeBindings matches, so the listener block runs once even before setItem.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout mboundView0;

    public DetailPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private DetailPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids leave the binding untouched and return false,
        // and a value of another type fails the cast.
        if (2 == variableId) {
            setItem((app.ui.dialog2.BindingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.ui.dialog2.BindingItem BindingItem) {
        this.mItem = BindingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 2 are told first; the views change only when the
        // scheduled executeBindings runs.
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
        // Copying and clearing the flags under the lock means a setItem during this pass sets a
        // new bit and causes another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.dialog2.BindingItem item = mItem;
        app.ui.main.databinding.DetailPanelBindingImpl.CloseAction itemClose = null;
        app.ui.main.databinding.DetailPanelBindingImpl.StartAction itemStart = null;
        app.ui.main.databinding.DetailPanelBindingImpl.PauseAction itemPause = null;
        app.ui.main.databinding.DetailPanelBindingImpl.RefreshAction itemRefresh = null;

        // Worked case: setItem(a) leaves the flags at 0x1, the 0x3 mask matches, and all four
        // actions end with mItem == a. A later setItem(null) skips the inner block, so the four
        // locals stay null and every view is given null, while the kept actions still point at a.
        if ((dirtyFlags & 0x3L) != 0) {
                // the action objects are reused and only retargeted at the current item
                if (item != null) {
                        if (mStartAction == null) {
                            mStartAction = new app.ui.main.databinding.DetailPanelBindingImpl.StartAction();
                        }
                        mStartAction.mItem = item;

                        if (mPauseAction == null) {
                            mPauseAction = new app.ui.main.databinding.DetailPanelBindingImpl.PauseAction();
                        }
                        mPauseAction.mItem = item;

                        if (mCloseAction == null) {
                            mCloseAction = new app.ui.main.databinding.DetailPanelBindingImpl.CloseAction();
                        }
                        mCloseAction.mItem = item;

                        if (mRefreshAction == null) {
                            mRefreshAction = new app.ui.main.databinding.DetailPanelBindingImpl.RefreshAction();
                        }
                        mRefreshAction.mItem = item;
                    itemStart = mStartAction;
                    itemPause = mPauseAction;
                    itemClose = mCloseAction;
                    itemRefresh = mRefreshAction;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View-to-call wiring: button closes the item, container confirms it, contentLayout
            // gets PauseAction and imageLayout gets RefreshAction.
            app.core.ui.view.ViewClicksKt.setOnClick(this.button, itemClose);
            app.core.ui.view.ViewClicksKt.setOnClick(this.container, itemStart);
            app.core.ui.view.ViewClicksKt.setOnClick(this.contentLayout, itemPause);
            app.core.ui.view.ViewClicksKt.setOnClick(this.imageLayout, itemRefresh);
        }
    }
    /**
     * Adapts the item's close() to a Kotlin no-argument function; invoke reads mItem when it runs,
     * so mItem must be set by then or the call throws NullPointerException.
     */
    public static class CloseAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        public app.ui.dialog2.BindingItem mItem;
        @Override
        public kotlin.Unit invoke() {
            this.mItem.close();
            return null;
        }
    }
    /**
     * Calls the item's selectAli() when invoked, reading mItem at call time, so it acts on the
     * item from the latest pass that had a non-null item.
     */
    public static class PauseAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        public app.ui.dialog2.BindingItem mItem;
        @Override
        public kotlin.Unit invoke() {
            this.mItem.selectAli();
            return null;
        }
    }
    /**
     * Same shape as PauseAction but calls a different select method on the item; it is the action
     * given to imageLayout.
     */
    public static class RefreshAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        public app.ui.dialog2.BindingItem mItem;
        @Override
        public kotlin.Unit invoke() {
            this.mItem.selectWechat();
            return null;
        }
    }
    /**
     * Calls onConfirm() on the item; this is the action given to container.
     */
    public static class StartAction implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        public app.ui.dialog2.BindingItem mItem;
        @Override
        public kotlin.Unit invoke() {
            this.mItem.onConfirm();
            return null;
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
