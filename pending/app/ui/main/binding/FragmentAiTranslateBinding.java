/*
 * Connects four clickable views of an inflated layout to an AiTranslateActions object through
 * Android data binding. The public constructor maps the view tree. The private one hands the typed
 * views to BaseRelativeBinding, clears their binding tags and marks everything dirty.
 * setTranslateActions, or setVariable with id 2, stores the actions, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the object lock. If bit
 * 0x1 or 0x2 was set, it points each view's click handler at a reusable stub whose invoke calls
 * one actions method.
 */
package app.ui.main.binding;



import app.ui.main.binding2.BaseRelativeBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.main.ai.chat.ui.AiTranslateActions;
import com.elretra.cameratranslator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentAiTranslateBinding extends BaseRelativeBinding {

    /**
     * Maps layout ids to slots in the array mapBindings returns. Slot 0 is the root and slots 1 to
     * 4 come from the layout's binding tags, so these four ids take slots 5 to 8, and the array
     * needs 9 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tb, 5);
        sViewsWithIds.put(R.id.scan_edit, 6);
        sViewsWithIds.put(R.id.restore_button, 7);
        sViewsWithIds.put(R.id.share_button, 8);
    }

    /**
     * Click stubs are created on first use in executeBindings and then kept. Each view therefore
     * keeps the same handler object across rebinds, and only the stub's value changes.
     */
    public ReloadAction mReloadAction;
    public ShareAction mShareAction;
    public ExportAction mExportAction;
    public RefreshAction mRefreshAction;

    // views
    public final LinearLayout mboundView0;

    /**
     * Pending-change bits: 0x1 means the actions object changed and 0x2 means rebind everything.
     * It holds -1 until the constructor's invalidateAll sets it to 0x2, and it is only touched
     * under the object lock.
     */
    public long mDirtyFlags = -1;


    /**
     * Finds the views by binding tag and by the ids in sViewsWithIds, giving a 9-slot array with
     * the root at slot 0.
     */
    public FragmentAiTranslateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The view tree is mapped once and shared by the super call and the bound root view
    private FragmentAiTranslateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
        );
        this.mIconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mHeaderLayout.setTag(null);
        this.mContentLayout.setTag(null);
        this.mFooterLayout.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // executeBindings pass, which installs the click handlers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter running meanwhile
        // either lands in this snapshot or leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshAction refreshActionActionsRefreshJavaLangObjectNull = null;
        ExportAction translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull = null;
        ReloadAction writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull = null;
        ShareAction shareButtonActionsShareJavaLangObjectNull = null;
        AiTranslateActions actions = this.mTranslateActions;

        // Example: right after construction the flags are 0x2, and a later setTranslateActions
        // makes them 0x3. Either way, masking with 0x3 gives a non-zero result, so the stubs are
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null actions the four locals stay null, so every view below receives a null
                // handler. The stub fields keep their earlier value but are not passed on.
                if (actions != null) {
                    // read actions::export
                    translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull = mExportAction;
                    if (translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull == null) {
                        translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull = new ExportAction();
                        mExportAction = translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull;
                    }
                    translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull.value = actions;
                    // read actions::reload
                    writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull = mReloadAction;
                    if (writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull == null) {
                        writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull = new ReloadAction();
                        mReloadAction = writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull;
                    }
                    writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull.value = actions;
                    // read actions::share
                    shareButtonActionsShareJavaLangObjectNull = mShareAction;
                    if (shareButtonActionsShareJavaLangObjectNull == null) {
                        shareButtonActionsShareJavaLangObjectNull = new ShareAction();
                        mShareAction = shareButtonActionsShareJavaLangObjectNull;
                    }
                    shareButtonActionsShareJavaLangObjectNull.value = actions;
                    // read actions::refresh
                    refreshActionActionsRefreshJavaLangObjectNull = mRefreshAction;
                    if (refreshActionActionsRefreshJavaLangObjectNull == null) {
                        refreshActionActionsRefreshJavaLangObjectNull = new RefreshAction();
                        mRefreshAction = refreshActionActionsRefreshJavaLangObjectNull;
                    }
                    refreshActionActionsRefreshJavaLangObjectNull.value = actions;
                }
        }
        // The local names do not describe the pairings; go by these calls. mIconView runs refresh,
        // mHeaderLayout runs share, mContentLayout runs export and mFooterLayout runs reload.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(this.mIconView, refreshActionActionsRefreshJavaLangObjectNull);
            ViewClicksKt.setOnClick(this.mHeaderLayout, shareButtonActionsShareJavaLangObjectNull);
            ViewClicksKt.setOnClick(this.mContentLayout, translateButtonActionsOnExportAppUiBindingCallbacksExportActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.mFooterLayout, writeButtonActionsOnRestoreAppUiBindingCallbacksReloadActionAppUiBindingCallbacksUnitNull);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1. Bit 0x2 alone
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or any setter until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 2 is handled. It routes to setTranslateActions, and a value of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setTranslateActions((AiTranslateActions) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslateActions(AiTranslateActions Actions) {
        this.mTranslateActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class RefreshAction implements Function0<Unit> {
        public AiTranslateActions value;
        @Override
        public Unit invoke() {
            this.value.refresh();
            return null;
        }
    }
    /**
     * Set on mFooterLayout; a click calls reload on the stored actions.
     */
    public static class ReloadAction implements Function0<Unit> {
        public AiTranslateActions value;
        @Override
        public Unit invoke() {
            this.value.reload();
            return null;
        }
    }
    /**
     * Set on mHeaderLayout; a click calls share on the stored actions.
     */
    public static class ShareAction implements Function0<Unit> {
        public AiTranslateActions value;
        @Override
        public Unit invoke() {
            this.value.share();
            return null;
        }
    }
    /**
     * Set on mContentLayout; a click calls export on the stored actions.
     */
    public static class ExportAction implements Function0<Unit> {
        public AiTranslateActions value;
        @Override
        public Unit invoke() {
            this.value.export();
            return null;
        }
    }
}
