/*
 * Hands one DecryptionClickListener view model to seven views as click actions. setViewModel
 * stores the model, sets a dirty bit and requests a rebind. executeBindings then points six cached
 * callback objects at the current model and passes them to ViewClicksKt.setOnClick, with one
 * callback shared by two views. Each callback forwards its invoke to a single method of the model.
 * All other views of the layout are only looked up by id.
 */
package app.core.main.binding2;



import app.translator.main.databinding.TranslatorPanelBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.ui.common.DecryptionClickListener;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wires six click actions of DecryptionClickListener onto the panel's views through
 * ViewClicksKt.BindingAdapter.
 */
public class FragmentPdfTransformResultDecryptionBinding extends TranslatorPanelBinding {

    /**
     * Maps ids to slots 8 to 15 of the 16-entry bindings array. Slots 1 to 7, which hold the seven
     * click targets, are not listed here and are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionsContainerView, 8);
        sViewsWithIds.put(R.id.resultScrollView, 9);
        sViewsWithIds.put(R.id.resultMessageView, 10);
        sViewsWithIds.put(R.id.iconImageView, 11);
        sViewsWithIds.put(R.id.opIcons, 12);
        sViewsWithIds.put(R.id.pronIcons, 13);
        sViewsWithIds.put(R.id.tipImg, 14);
        sViewsWithIds.put(R.id.header, 15);
    }

    public final RelativeLayout rootLayout;

    /**
     * Dirty bits: 0x1 means the view model was set and 0x2 means a full invalidation. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Callback instances are created lazily in executeBindings and reused afterwards. Only their
     * viewModel field is replaced on later passes.
     */
    public app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.FavoriteActionCallback favoriteAction;
    public app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.ShareActionCallback shareAction;
    public app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.SpeakActionCallback speakAction;
    public app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.CopyActionCallback copyAction;
    public app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.HideActionCallback hideAction;
    public app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.ShowActionCallback showAction;

    public FragmentPdfTransformResultDecryptionBinding(DataBindingComponent dc, View view) {
        this(dc, view, mapBindings(dc, view, 16, null, sViewsWithIds));
    }

    private FragmentPdfTransformResultDecryptionBinding(DataBindingComponent dc, View view, Object[] bindings) {
        // The 0 means no observed local fields. The casts must follow the slot numbers in
        // sViewsWithIds and the tag order of slots 1 to 7.
        super(dc, view, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[6], (RelativeLayout) bindings[8], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[11], (LinearLayout) bindings[15], (RecyclerView) bindings[14], (CustomToggleButton) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[13], (TextView) bindings[2], (LinearLayout) bindings[10]);
        // These seven views are the click targets wired in executeBindings, and their lookup tags
        // are cleared once they are mapped.
        leftTabLayout.setTag(null);
        rightTabLayout.setTag(null);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        sourceText.setTag(null);
        statusText.setTag(null);
        emptyText.setTag(null);
        setRootTag(view);
        // Sets the full bit, so the first pass wires all seven views even before any view model is
        // set.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under one lock, so a concurrent
        // setViewModel either lands in this pass or leaves 0x1 for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DecryptionClickListener viewModel = this.mViewModel;
        // These locals stay null unless a non-null view model is bound. In that case null is what
        // reaches every setOnClick call below.
        app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.FavoriteActionCallback viewModelFavoriteAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingFavoriteActionCallback = null;
        app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.ShareActionCallback viewModelShareAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShareActionCallback = null;
        app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.SpeakActionCallback viewModelSpeakAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingSpeakActionCallback = null;
        app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.CopyActionCallback viewModelCopyAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingCopyActionCallback = null;
        app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.HideActionCallback viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback = null;
        app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding.ShowActionCallback viewModelShowAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShowActionCallback = null;

        // 0x3 covers both the setViewModel bit 0x1 and the invalidateAll bit 0x2, so either one
        // refreshes all six callbacks.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the cached callbacks keep their previous target, but none of them
            // is handed to a view in this pass.
            if (viewModel != null) {
                        // read viewModel::favorite
                        viewModelFavoriteAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingFavoriteActionCallback = favoriteAction;
                                // Each callback is built once and then kept in its field. Later
                                // passes only retarget it, so a view receives the same callback
                                // object every time.
                                if (favoriteAction == null) {
                                    viewModelFavoriteAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingFavoriteActionCallback = new FavoriteActionCallback();
                                    favoriteAction = viewModelFavoriteAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingFavoriteActionCallback;
                                }
                                viewModelFavoriteAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingFavoriteActionCallback.viewModel = viewModel;
                    // read viewModel::share
                    viewModelShareAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShareActionCallback = shareAction;
                                if (shareAction == null) {
                                    viewModelShareAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShareActionCallback = new ShareActionCallback();
                                    shareAction = viewModelShareAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShareActionCallback;
                                }
                                viewModelShareAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShareActionCallback.viewModel = viewModel;
                    // read viewModel::speak
                    viewModelSpeakAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingSpeakActionCallback = speakAction;
                                if (speakAction == null) {
                                    viewModelSpeakAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingSpeakActionCallback = new SpeakActionCallback();
                                    speakAction = viewModelSpeakAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingSpeakActionCallback;
                                }
                                viewModelSpeakAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingSpeakActionCallback.viewModel = viewModel;
                    // read viewModel::copy
                    viewModelCopyAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingCopyActionCallback = copyAction;
                                if (copyAction == null) {
                                    viewModelCopyAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingCopyActionCallback = new CopyActionCallback();
                                    copyAction = viewModelCopyAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingCopyActionCallback;
                                }
                                viewModelCopyAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingCopyActionCallback.viewModel = viewModel;
                    // read viewModel::hide
                    viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback = hideAction;
                                if (hideAction == null) {
                                    viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback = new HideActionCallback();
                                    hideAction = viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback;
                                }
                                viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback.viewModel = viewModel;
                    // read viewModel::show
                    viewModelShowAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShowActionCallback = showAction;
                                if (showAction == null) {
                                    viewModelShowAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShowActionCallback = new ShowActionCallback();
                                    showAction = viewModelShowAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShowActionCallback;
                                }
                                viewModelShowAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShowActionCallback.viewModel = viewModel;
            }
        }
        // The mask is the same as above, so views are re-wired only in passes where the callbacks
        // were refreshed. Seven views share six callbacks.
        if ((dirtyFlags & 0x3L) != 0) {
            // A click on leftTabLayout ends in openFile.
            ViewClicksKt.setOnClick(leftTabLayout,
            viewModelFavoriteAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingFavoriteActionCallback);
            // A click on rightTabLayout ends in save.
            ViewClicksKt.setOnClick(rightTabLayout,
            viewModelCopyAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingCopyActionCallback);
            // statusText and emptyText below both get the hide callback, which calls editName.
            ViewClicksKt.setOnClick(statusText,
            viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback);
            // A click on leftIcon ends in close.
            ViewClicksKt.setOnClick(leftIcon,
            viewModelShowAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShowActionCallback);
            // A click on sourceText ends in startDecryptionProgress.
            ViewClicksKt.setOnClick(sourceText,
            viewModelSpeakAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingSpeakActionCallback);
            // A click on rightIcon ends in share.
            ViewClicksKt.setOnClick(rightIcon,
            viewModelShareAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingShareActionCallback);
            ViewClicksKt.setOnClick(emptyText,
            viewModelHideAndroidxDatabindingBindingComponentFragmentPdfTransformResultDecryptionBindingHideActionCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x2 alone passes both 0x3 tests in executeBindings.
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
     * No local fields are observed, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 2, the same id that setViewModel passes to notifyPropertyChanged, is
            // accepted. Any other id returns false and stores nothing.
            if (2 == variableId) {
                setViewModel((DecryptionClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

                    @Override
                    public void setViewModel(DecryptionClickListener ViewModel) {
                        // The model is stored before the bit is set, so the pass triggered by
                        // requestRebind reads the new value.
                        this.mViewModel = ViewModel;
                        synchronized(this) {
                            mDirtyFlags |= 0x1L;
                        }
                        notifyPropertyChanged(2);
                        super.requestRebind();
                    }
        /**
         * Forwards to openFile on the model assigned in the latest pass with a non-null model.
         * That assignment always happens before this callback is handed to a view.
         */
        public static class FavoriteActionCallback implements Function0<Unit> {
            public DecryptionClickListener viewModel;

            @Override
            public Unit invoke() {
                viewModel.openFile();
                return null;
            }
        }
        /**
         * Forwards to share. The callback is attached to rightIcon.
         */
        public static class ShareActionCallback implements Function0<Unit> {
            public DecryptionClickListener viewModel;

            @Override
            public Unit invoke() {
                viewModel.share();
                return null;
            }
        }
        /**
         * Forwards to startDecryptionProgress. The callback is attached to sourceText.
         */
        public static class SpeakActionCallback implements Function0<Unit> {
            public DecryptionClickListener viewModel;

            @Override
            public Unit invoke() {
                viewModel.startDecryptionProgress();
                return null;
            }
        }
        /**
         * Forwards to save. The callback is attached to rightTabLayout.
         */
        public static class CopyActionCallback implements Function0<Unit> {
            public DecryptionClickListener viewModel;

            @Override
            public Unit invoke() {
                viewModel.save();
                return null;
            }
        }
        /**
         * Forwards to editName. The one instance is attached to both statusText and emptyText.
         */
        public static class HideActionCallback implements Function0<Unit> {
            public DecryptionClickListener viewModel;

            @Override
            public Unit invoke() {
                viewModel.editName();
                return null;
            }
        }
        /**
         * Forwards to close. The callback is attached to leftIcon.
         */
        public static class ShowActionCallback implements Function0<Unit> {
            public DecryptionClickListener viewModel;

            @Override
            public Unit invoke() {
                viewModel.close();
                return null;
            }
        }
}
