/*
 * Binds a text-translate layout to a handler variable by giving eight of its views click actions.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings snapshots and clears the bits under the lock. When either bit is set,
 * it points each cached action at the current handler and hands it to ViewClicksKt.setOnClick for
 * its view. Each action's invoke forwards to one handler method, so a click reaches whichever
 * handler was stored at the last pass.
 */
package app.trans.ui.binding2;



import app.translator.main.databinding.SearchBarBinding2;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.ui.fragment.TextTranslateHandler;

import com.elretra.cameratranslator.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the text-translate layout to its TextTranslateHandler. Each button's click goes to one
 * handler method through a cached action object.
 */
public class FragmentTextTranslateBinding extends SearchBarBinding2 {
    /**
     * Maps five view ids, two through R constants and three as raw values, to slots 9 to 13 of the
     * bindings array. Those views are handed straight to the SearchBarBinding2 constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297829, 9);
        sViewsWithIds.put(2131297862, 10);
        sViewsWithIds.put(R.id.et_result, 11);
        sViewsWithIds.put(2131297861, 12);
        sViewsWithIds.put(R.id.et_origin, 13);
    }

    /**
     * The eight action fields start null and are created on the first pass that has a non-null
     * handler, then reused. Later passes only overwrite their value field.
     */
    public StartTranslateAction mStartTranslateAction;

    public CopyAction mCopyAction;

    public SpeakAction mSpeakAction;

    public ClearAction mClearAction;

    public PasteAction mPasteAction;

    public SwapAction mSwapAction;

    public ResetAction mResetAction;

    public StopAction mStopAction;

    /**
     * Bit 0x1 marks a new handler and 0x2 a full invalidation; the initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView pasteButton;

    public FragmentTextTranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root layout, 1 the paste button, 2 to 8 further tagged views,
        // and 9 to 13 the views found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentTextTranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView)bindings[7]
                , (AppCompatTextView)bindings[8]
                , (AppCompatEditText)bindings[13]
                , (AppCompatEditText)bindings[11]
                , (AppCompatImageView)bindings[2]
                , (RelativeLayout)bindings[9]
                , (RoundRectView)bindings[12]
                , (RoundRectView)bindings[10]
                , (AppCompatTextView)bindings[5]
                , (AppCompatTextView)bindings[4]
                , (AppCompatTextView)bindings[3]
                , (AppCompatTextView)bindings[6]
        );
        // The eight non-root views whose tags are cleared here are the same eight that receive
        // click actions in executeBindings.
        this.titleText.setTag(null);
        this.btnTranslate.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.pasteButton = (AppCompatImageView)bindings[1];
        this.pasteButton.setTag(null);
        this.tvPostLang.setTag(null);
        this.tvPreLang.setTag(null);
        this.btnEmpty.setTag(null);
        this.resetText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits fall
                // inside the 0x3 mask, so the next pass still rebinds everything.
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
        // Id 2 is the handler variable. Any other id returns false without touching state.
        if (2 == variableId) {
            // Throws ClassCastException for any non-null object that is not a TextTranslateHandler.
            // Null is accepted and clears the actions on the next pass.
            setHandler((TextTranslateHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable TextTranslateHandler handler) {
        // Stored before the flag is raised, so the pass triggered by requestRebind reads the new
        // handler.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same value setVariable accepts for the handler, and notifying it lets
        // registered property callbacks see the change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a setHandler landing after this point
            // raises 0x1 again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The handler field is read outside the lock. If it is null, every action local below
        // stays null.
        TextTranslateHandler viewModel = this.handler;
        app.trans.ui.binding2.FragmentTextTranslateBinding.StopAction viewModelStopAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.StartTranslateAction viewModelStartTranslateAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.SpeakAction viewModelSpeakAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.SwapAction viewModelSwapAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.CopyAction viewModelCopyAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.ClearAction viewModelClearAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.PasteAction viewModelPasteAction = null;
        app.trans.ui.binding2.FragmentTextTranslateBinding.ResetAction viewModelResetAction = null;

        // Worked case: construction leaves 0x2 and a later setHandler adds 0x1, giving 0x3. Since
        // 0x3 & 0x3 is nonzero, the actions are rebuilt once for both changes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::startTranslate
                    viewModelStopAction = ((mStopAction == null) ? (mStopAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.StopAction()) : mStopAction);
                    // The cached object is changed in place, so any earlier holder of this same
                    // StopAction instance now reaches the new handler as well.
                    viewModelStopAction.value = viewModel;
                    // read viewModel::translate
                    viewModelStartTranslateAction = ((mStartTranslateAction == null) ? (mStartTranslateAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.StartTranslateAction()) : mStartTranslateAction);
                    viewModelStartTranslateAction.value = viewModel;
                    // read viewModel::speak
                    viewModelSpeakAction = ((mSpeakAction == null) ? (mSpeakAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.SpeakAction()) : mSpeakAction);
                    viewModelSpeakAction.value = viewModel;
                    // read viewModel::swap
                    viewModelSwapAction = ((mSwapAction == null) ? (mSwapAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.SwapAction()) : mSwapAction);
                    viewModelSwapAction.value = viewModel;
                    // read viewModel::copy
                    viewModelCopyAction = ((mCopyAction == null) ? (mCopyAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.CopyAction()) : mCopyAction);
                    viewModelCopyAction.value = viewModel;
                    // read viewModel::clear
                    viewModelClearAction = ((mClearAction == null) ? (mClearAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.ClearAction()) : mClearAction);
                    viewModelClearAction.value = viewModel;
                    // read viewModel::paste
                    viewModelPasteAction = ((mPasteAction == null) ? (mPasteAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.PasteAction()) : mPasteAction);
                    viewModelPasteAction.value = viewModel;
                    // read viewModel::reset
                    viewModelResetAction = ((mResetAction == null) ? (mResetAction = new app.trans.ui.binding2.FragmentTextTranslateBinding.ResetAction()) : mResetAction);
                    viewModelResetAction.value = viewModel;
                }
        }
        // View to handler call, as wired below: titleText copyResult, btnTranslate startTranslate,
        // clearButton shareResult, pasteButton finishPage, tvPostLang showPostLanguageDialog,
        // tvPreLang showPreLanguageDialog, btnEmpty clearInputText, resetText swapLanguages.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewClicksKt.setOnClick(this.titleText, viewModelCopyAction);
                ViewClicksKt.setOnClick(this.btnTranslate, viewModelStopAction);
                ViewClicksKt.setOnClick(this.clearButton, viewModelStartTranslateAction);
                ViewClicksKt.setOnClick(this.pasteButton, viewModelPasteAction);
                ViewClicksKt.setOnClick(this.tvPostLang, viewModelResetAction);
                ViewClicksKt.setOnClick(this.tvPreLang, viewModelSpeakAction);
                ViewClicksKt.setOnClick(this.btnEmpty, viewModelClearAction);
                ViewClicksKt.setOnClick(this.resetText, viewModelSwapAction);
        }
    }
    // Listener Stub Implementations
    public static class StopAction implements Function0<Unit>{
        /**
         * Set only by executeBindings. Because a null handler skips the assignment block, it keeps
         * its last non-null handler after the binding's handler is cleared.
         */
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Invoking before any pass has stored a handler throws NullPointerException, since
            // value is still null.
            this.value.startTranslate();
            return null;
        }
    }
    public static class StartTranslateAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached from clearButton; forwards to shareResult on the handler stored at the last
            // pass that had a non-null handler.
            this.value.shareResult();
            return null;
        }
    }
    public static class SpeakAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached by a click on tvPreLang; forwards to showPreLanguageDialog.
            this.value.showPreLanguageDialog();
            return null;
        }
    }
    public static class SwapAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached from resetText; forwards to swapLanguages.
            this.value.swapLanguages();
            return null;
        }
    }
    public static class CopyAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached from titleText; forwards to copyResult.
            this.value.copyResult();
            return null;
        }
    }
    public static class ClearAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached from btnEmpty; forwards to clearInputText.
            this.value.clearInputText();
            return null;
        }
    }
    public static class PasteAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached from pasteButton; forwards to finishPage.
            this.value.finishPage();
            return null;
        }
    }
    public static class ResetAction implements Function0<Unit>{
        public TextTranslateHandler value;

        @Override
        public Unit invoke() {
            // Reached from tvPostLang; forwards to showPostLanguageDialog.
            this.value.showPostLanguageDialog();
            return null;
        }
    }
}
