package app.ui.camera.binding2;



import app.ui.binding2.CameraBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.frame.views.SquareImageView;
import com.elretra.cameratranslator.ui.view.camera.CameraView;

import app.ui.camera.media.album.CameraHomeActions;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the views of the camera screen layout and wires their clicks to the CameraHomeActions
 * instance given through setActions.
 */
public class CameraFragmentBinding extends CameraBinding  {

    /**
     * Keys are view ids from the layout and values are slots in the bindings array. Views listed
     * here are found by id. The lower slots are filled from views carrying binding tags. Every
     * value must stay below the 71 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296587, 34);
        sViewsWithIds.put(2131297066, 35);
        sViewsWithIds.put(2131298303, 36);
        sViewsWithIds.put(2131297789, 37);
        sViewsWithIds.put(2131297799, 38);
        sViewsWithIds.put(2131298281, 39);
        sViewsWithIds.put(2131297204, 40);
        sViewsWithIds.put(2131298416, 41);
        sViewsWithIds.put(2131297283, 42);
        sViewsWithIds.put(2131297374, 43);
        sViewsWithIds.put(2131298409, 44);
        sViewsWithIds.put(2131297407, 45);
        sViewsWithIds.put(2131297798, 46);
        sViewsWithIds.put(2131298282, 47);
        sViewsWithIds.put(2131297205, 48);
        sViewsWithIds.put(2131298418, 49);
        sViewsWithIds.put(2131297284, 50);
        sViewsWithIds.put(2131298412, 51);
        sViewsWithIds.put(2131297375, 52);
        sViewsWithIds.put(2131297371, 53);
        sViewsWithIds.put(2131297493, 54);
        sViewsWithIds.put(2131297125, 55);
        sViewsWithIds.put(2131296426, 56);
        sViewsWithIds.put(2131298550, 57);
        sViewsWithIds.put(2131297316, 58);
        sViewsWithIds.put(2131297787, 59);
        sViewsWithIds.put(2131297200, 60);
        sViewsWithIds.put(2131298187, 61);
        sViewsWithIds.put(2131298272, 62);
        sViewsWithIds.put(2131297869, 63);
        sViewsWithIds.put(2131296999, 64);
        sViewsWithIds.put(2131297170, 65);
        sViewsWithIds.put(2131297142, 66);
        sViewsWithIds.put(2131297788, 67);
        sViewsWithIds.put(2131297171, 68);
        sViewsWithIds.put(2131297235, 69);
        sViewsWithIds.put(2131298341, 70);
    }
    // views
    @NonNull
    public final RelativeLayout topBarLayout;
    @NonNull
    public final FrameLayout bottomPanel;
    @NonNull
    public final RelativeLayout cropLayout;
    @NonNull
    public final FrameLayout previewFrame;
    // listeners
    public OpenSettingsListener openSettingsListener;
    /**
     * Cached listener instances, each null until the first pass that runs with non-null actions
     * and reused on every pass after that.
     */
    public ToggleFlashListener toggleFlashListener;
    public ToggleLanguageListener toggleLanguageListener;
    public ShowHelpListener showHelpListener;
    public ZoomInListener zoomInListener;
    public ShareResultListener shareResultListener;
    public SpeakTextListener speakTextListener;
    public CopyTextListener copyTextListener;
    public ToggleOverlayListener toggleOverlayListener;
    public SwitchCameraListener switchCameraListener;
    public TakePhotoListener takePhotoListener;
    public ShowMenuListener showMenuListener;
    public ShowTranslationListener showTranslationListener;
    public StartCaptureListener startCaptureListener;
    public ToggleGridListener toggleGridListener;
    public ChangeLanguageListener changeLanguageListener;
    public OpenHistoryListener openHistoryListener;
    public ShowSubtitleListener showSubtitleListener;
    public ToggleHistoryListener toggleHistoryListener;
    public ShowCropListener showCropListener;
    public OpenGalleryListener openGalleryListener;
    public ShowOverlayListener showOverlayListener;
    /**
     * Dirty bits: 0x1 marks a new actions value and 0x2 marks a full invalidation. The starting
     * value of -1 has every bit set, so the binding counts as pending until executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;

    public CameraFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the slot count, indexes 0 to 70, and it matches the highest value in
        // sViewsWithIds. Every index cast in the private constructor must stay in that range. Each
        // cast assumes the view in that slot has exactly that type; otherwise construction fails
        // with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, null, sViewsWithIds));
    }

    private CameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter list one to one, while
        // the slot numbers themselves follow no order. Swapping two slots of the same type
        // compiles but binds the wrong view.
        super(bindingComponent, root, 0, (ImageTextView) bindings[19], (ImageView) bindings[26], (ImageView) bindings[56], (ImageTextView) bindings[25],
                (ImageTextView) bindings[21], (ImageTextView) bindings[23], (CameraView) bindings[34], (SquareImageView) bindings[64],
                (ImageView) bindings[35], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[65], (ImageView) bindings[68],
                (ImageView) bindings[60], (ImageView) bindings[5], (ImageView) bindings[55], (ImageView) bindings[40], (ImageView) bindings[48],
                (ImageView) bindings[69], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[66],
                (ImageView) bindings[42], (ImageView) bindings[50], (LottieAnimationView) bindings[58], (LinearLayout) bindings[45],
                (LinearLayout) bindings[53], (LinearLayout) bindings[43], (LinearLayout) bindings[52], (LinearLayout) bindings[54],
                (LinearLayout) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[10],
                (LinearLayout) bindings[29], (RelativeLayout) bindings[0], (RelativeLayout) bindings[59], (RelativeLayout) bindings[67],
                (RelativeLayout) bindings[37], (RelativeLayout) bindings[46], (RelativeLayout) bindings[38], (RelativeLayout) bindings[33],
                (RoundRectView) bindings[28], (RoundRectView) bindings[32], (RoundRectView) bindings[63], (RoundRectView) bindings[30],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[61],
                (TextView) bindings[62], (TextView) bindings[27], (TextView) bindings[31], (TextView) bindings[39], (TextView) bindings[47],
                (TextView) bindings[36], (TextView) bindings[70], (TextView) bindings[44], (TextView) bindings[51], (TextView) bindings[41],
                (TextView) bindings[49], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[13], (View) bindings[57]);
        // mapBindings has already found these views through their tags, so the tags are cleared
        // here. From this point each view is reached only through its field.
        this.imageTextView.setTag(null);
        this.imageView.setTag(null);
        this.imageTextView2.setTag(null);
        this.imageTextView3.setTag(null);
        this.imageTextView4.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView7.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        this.linearLayout5.setTag(null);
        this.linearLayout6.setTag(null);
        this.linearLayout7.setTag(null);
        this.linearLayout8.setTag(null);
        // These four views are fields of this class, not of the parent. Each is assigned before
        // its tag is cleared.
        this.topBarLayout = (RelativeLayout) bindings[18];
        this.topBarLayout.setTag(null);
        this.bottomPanel = (FrameLayout) bindings[20];
        this.bottomPanel.setTag(null);
        this.cropLayout = (RelativeLayout) bindings[22];
        this.cropLayout.setTag(null);
        this.previewFrame = (FrameLayout) bindings[24];
        this.previewFrame.setTag(null);
        this.linearLayout9.setTag(null);
        this.relativeLayout.setTag(null);
        this.relativeLayout5.setTag(null);
        this.roundRectView.setTag(null);
        this.roundRectView2.setTag(null);
        this.roundRectView3.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the root later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings wires all click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCameraHomeActions((CameraHomeActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraHomeActions(@Nullable CameraHomeActions Actions) {
        this.mCameraHomeActions = Actions;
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear the flags in one locked step. A setActions call that lands while this
        // pass runs sets a fresh bit and requests another rebind, so its change is not lost.
        // Clearing the flags outside the lock could erase that bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CameraHomeActions actions = this.mCameraHomeActions;
        ChangeLanguageListener actionsChangeLanguage = null;
        ShowCropListener actionsShowCrop = null;
        ToggleFlashListener actionsToggleFlash = null;
        ToggleHistoryListener actionsToggleHistory = null;
        ShowOverlayListener actionsShowOverlay = null;
        ToggleOverlayListener actionsToggleOverlay = null;
        SpeakTextListener actionsSpeakText = null;
        ToggleLanguageListener actionsToggleLanguage = null;
        OpenHistoryListener actionsOpenHistory = null;
        ShowTranslationListener actionsShowTranslation = null;
        TakePhotoListener actionsTakePhoto = null;
        ShareResultListener actionsShareResult = null;
        OpenSettingsListener actionsOpenSettings = null;
        OpenGalleryListener actionsOpenGallery = null;
        CopyTextListener actionsCopyText = null;
        ZoomInListener actionsZoomIn = null;
        SwitchCameraListener actionsSwitchCamera = null;
        ToggleGridListener actionsToggleGrid = null;
        ShowSubtitleListener actionsShowSubtitle = null;
        StartCaptureListener actionsStartCapture = null;
        ShowMenuListener actionsShowMenu = null;
        ShowHelpListener actionsShowHelp = null;

        // Either bit 0x1 (actions replaced) or bit 0x2 (invalidateAll) triggers a full pass;
        // nothing is updated piecemeal. When actions is null this block is skipped and every local
        // listener below stays null.
        if ((dirtyFlags & 0x3L) != 0 && actions != null) {
            // reuse the cached listeners and point them at the current actions
            actionsShowCrop = this.showCropListener;
            // Each listener is created once per binding and kept in its field. Later passes only
            // retarget its actions, so a view receives the same listener object across rebinds.
            if (actionsShowCrop == null) {
                actionsShowCrop = new ShowCropListener();
                this.showCropListener = actionsShowCrop;
            }
            actionsShowCrop.actions = actions;
            actionsToggleFlash = this.toggleFlashListener;
            if (actionsToggleFlash == null) {
                actionsToggleFlash = new ToggleFlashListener();
                this.toggleFlashListener = actionsToggleFlash;
            }
            actionsToggleFlash.actions = actions;
            actionsToggleHistory = this.toggleHistoryListener;
            if (actionsToggleHistory == null) {
                actionsToggleHistory = new ToggleHistoryListener();
                this.toggleHistoryListener = actionsToggleHistory;
            }
            actionsToggleHistory.actions = actions;
            actionsShowOverlay = this.showOverlayListener;
            if (actionsShowOverlay == null) {
                actionsShowOverlay = new ShowOverlayListener();
                this.showOverlayListener = actionsShowOverlay;
            }
            actionsShowOverlay.actions = actions;
            actionsToggleOverlay = this.toggleOverlayListener;
            if (actionsToggleOverlay == null) {
                actionsToggleOverlay = new ToggleOverlayListener();
                this.toggleOverlayListener = actionsToggleOverlay;
            }
            actionsToggleOverlay.actions = actions;
            actionsSpeakText = this.speakTextListener;
            if (actionsSpeakText == null) {
                actionsSpeakText = new SpeakTextListener();
                this.speakTextListener = actionsSpeakText;
            }
            actionsSpeakText.actions = actions;
            actionsToggleLanguage = this.toggleLanguageListener;
            if (actionsToggleLanguage == null) {
                actionsToggleLanguage = new ToggleLanguageListener();
                this.toggleLanguageListener = actionsToggleLanguage;
            }
            actionsToggleLanguage.actions = actions;
            actionsOpenHistory = this.openHistoryListener;
            if (actionsOpenHistory == null) {
                actionsOpenHistory = new OpenHistoryListener();
                this.openHistoryListener = actionsOpenHistory;
            }
            actionsOpenHistory.actions = actions;
            actionsShowTranslation = this.showTranslationListener;
            if (actionsShowTranslation == null) {
                actionsShowTranslation = new ShowTranslationListener();
                this.showTranslationListener = actionsShowTranslation;
            }
            actionsShowTranslation.actions = actions;
            actionsTakePhoto = this.takePhotoListener;
            if (actionsTakePhoto == null) {
                actionsTakePhoto = new TakePhotoListener();
                this.takePhotoListener = actionsTakePhoto;
            }
            actionsTakePhoto.actions = actions;
            actionsShareResult = this.shareResultListener;
            if (actionsShareResult == null) {
                actionsShareResult = new ShareResultListener();
                this.shareResultListener = actionsShareResult;
            }
            actionsShareResult.actions = actions;
            actionsOpenSettings = this.openSettingsListener;
            if (actionsOpenSettings == null) {
                actionsOpenSettings = new OpenSettingsListener();
                this.openSettingsListener = actionsOpenSettings;
            }
            actionsOpenSettings.actions = actions;
            actionsOpenGallery = this.openGalleryListener;
            if (actionsOpenGallery == null) {
                actionsOpenGallery = new OpenGalleryListener();
                this.openGalleryListener = actionsOpenGallery;
            }
            actionsOpenGallery.actions = actions;
            actionsCopyText = this.copyTextListener;
            if (actionsCopyText == null) {
                actionsCopyText = new CopyTextListener();
                this.copyTextListener = actionsCopyText;
            }
            actionsCopyText.actions = actions;
            actionsZoomIn = this.zoomInListener;
            if (actionsZoomIn == null) {
                actionsZoomIn = new ZoomInListener();
                this.zoomInListener = actionsZoomIn;
            }
            actionsZoomIn.actions = actions;
            actionsChangeLanguage = this.changeLanguageListener;
            if (actionsChangeLanguage == null) {
                actionsChangeLanguage = new ChangeLanguageListener();
                this.changeLanguageListener = actionsChangeLanguage;
            }
            actionsChangeLanguage.actions = actions;
            actionsSwitchCamera = this.switchCameraListener;
            if (actionsSwitchCamera == null) {
                actionsSwitchCamera = new SwitchCameraListener();
                this.switchCameraListener = actionsSwitchCamera;
            }
            actionsSwitchCamera.actions = actions;
            actionsToggleGrid = this.toggleGridListener;
            if (actionsToggleGrid == null) {
                actionsToggleGrid = new ToggleGridListener();
                this.toggleGridListener = actionsToggleGrid;
            }
            actionsToggleGrid.actions = actions;
            actionsShowSubtitle = this.showSubtitleListener;
            if (actionsShowSubtitle == null) {
                actionsShowSubtitle = new ShowSubtitleListener();
                this.showSubtitleListener = actionsShowSubtitle;
            }
            actionsShowSubtitle.actions = actions;
            actionsStartCapture = this.startCaptureListener;
            if (actionsStartCapture == null) {
                actionsStartCapture = new StartCaptureListener();
                this.startCaptureListener = actionsStartCapture;
            }
            actionsStartCapture.actions = actions;
            actionsShowMenu = this.showMenuListener;
            if (actionsShowMenu == null) {
                actionsShowMenu = new ShowMenuListener();
                this.showMenuListener = actionsShowMenu;
            }
            actionsShowMenu.actions = actions;
            actionsShowHelp = this.showHelpListener;
            if (actionsShowHelp == null) {
                actionsShowHelp = new ShowHelpListener();
                this.showHelpListener = actionsShowHelp;
            }
            actionsShowHelp.actions = actions;
        }
        // This runs even when actions is null, and then every view is handed a null listener. The
        // cached listener objects are not cleared in that case and still hold the previous
        // actions.
        if ((dirtyFlags & 0x3L) != 0) {
            // Several views share one listener. For example, cornerButtons, containerLabels,
            // overlayText and closeButton all reach toggleOverlay. To change one view's action,
            // edit that view's line here rather than the shared listener.
            ViewClicksKt.setOnClick(this.imageTextView, actionsChangeLanguage);
            ViewClicksKt.setOnClick(this.imageView, actionsShowHelp);
            ViewClicksKt.setOnClick(this.imageTextView2, actionsOpenHistory);
            ViewClicksKt.setOnClick(this.imageTextView3, actionsOpenGallery);
            ViewClicksKt.setOnClick(this.imageTextView4, actionsSpeakText);
            ViewClicksKt.setOnClick(this.imageView3, actionsToggleGrid);
            ViewClicksKt.setOnClick(this.imageView4, actionsToggleGrid);
            ViewClicksKt.setOnClick(this.imageView5, actionsShareResult);
            ViewClicksKt.setOnClick(this.imageView7, actionsShowOverlay);
            ViewClicksKt.setOnClick(this.imageView8, actionsCopyText);
            ViewClicksKt.setOnClick(this.imageView9, actionsZoomIn);
            ViewClicksKt.setOnClick(this.linearLayout5, actionsToggleFlash);
            ViewClicksKt.setOnClick(this.linearLayout6, actionsToggleFlash);
            ViewClicksKt.setOnClick(this.linearLayout7, actionsTakePhoto);
            ViewClicksKt.setOnClick(this.linearLayout8, actionsTakePhoto);
            ViewClicksKt.setOnClick(this.topBarLayout, actionsChangeLanguage);
            ViewClicksKt.setOnClick(this.bottomPanel, actionsOpenGallery);
            ViewClicksKt.setOnClick(this.cropLayout, actionsSpeakText);
            ViewClicksKt.setOnClick(this.previewFrame, actionsOpenHistory);
            ViewClicksKt.setOnClick(this.linearLayout9, actionsSwitchCamera);
            ViewClicksKt.setOnClick(this.relativeLayout5, actionsShowSubtitle);
            ViewClicksKt.setOnClick(this.roundRectView, actionsOpenSettings);
            ViewClicksKt.setOnClick(this.roundRectView2, actionsToggleOverlay);
            ViewClicksKt.setOnClick(this.roundRectView3, actionsToggleOverlay);
            ViewClicksKt.setOnClick(this.textView, actionsToggleHistory);
            ViewClicksKt.setOnClick(this.textView2, actionsShowMenu);
            ViewClicksKt.setOnClick(this.textView3, actionsStartCapture);
            ViewClicksKt.setOnClick(this.textView4, actionsShowCrop);
            ViewClicksKt.setOnClick(this.textView5, actionsToggleOverlay);
            ViewClicksKt.setOnClick(this.textView6, actionsToggleOverlay);
            ViewClicksKt.setOnClick(this.textView14, actionsShowTranslation);
            ViewClicksKt.setOnClick(this.textView15, actionsShowTranslation);
            ViewClicksKt.setOnClick(this.textView16, actionsToggleLanguage);
        }
    }
    // Listener Stub Implementations
    public static class OpenSettingsListener implements Function0<Unit> {
        /**
         * Each listener forwards one click to the matching CameraHomeActions method.
         * executeBindings sets actions before the listener reaches a view. Invoking a listener
         * whose actions is still null throws NullPointerException. invoke returns null rather than
         * Unit.
         */
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.openSettings();
            return null;
        }
    }
    public static class ToggleFlashListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.toggleFlash();
            return null;
        }
    }
    public static class ToggleLanguageListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.toggleLanguage();
            return null;
        }
    }
    public static class ShowHelpListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.showHelp();
            return null;
        }
    }
    public static class ZoomInListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.zoomIn();
            return null;
        }
    }
    public static class ShareResultListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.shareResult();
            return null;
        }
    }
    public static class SpeakTextListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.speakText();
            return null;
        }
    }
    public static class CopyTextListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.copyText();
            return null;
        }
    }
    public static class ToggleOverlayListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.toggleOverlay();
            return null;
        }
    }
    public static class SwitchCameraListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.switchCamera();
            return null;
        }
    }
    public static class TakePhotoListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.takePhoto();
            return null;
        }
    }
    public static class ShowMenuListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.showMenu();
            return null;
        }
    }
    public static class ShowTranslationListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.showTranslation();
            return null;
        }
    }
    public static class StartCaptureListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.startCapture();
            return null;
        }
    }
    public static class ToggleGridListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.toggleGrid();
            return null;
        }
    }
    public static class ChangeLanguageListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.changeLanguage();
            return null;
        }
    }
    public static class OpenHistoryListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.openHistory();
            return null;
        }
    }
    public static class ShowSubtitleListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.showSubtitle();
            return null;
        }
    }
    public static class ToggleHistoryListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.toggleHistory();
            return null;
        }
    }
    public static class ShowCropListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.showCrop();
            return null;
        }
    }
    public static class OpenGalleryListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.openGallery();
            return null;
        }
    }
    public static class ShowOverlayListener implements Function0<Unit> {
        public CameraHomeActions actions;
        @Override
        public Unit invoke() {
            this.actions.showOverlay();
            return null;
        }
    }
}
