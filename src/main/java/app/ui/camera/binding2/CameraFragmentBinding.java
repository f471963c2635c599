/*
 * Connects the views of one inflated layout to a single HomeFunListener. The public constructor
 * has mapBindings collect the views into a 71-slot array, passes most of them to CameraBinding and
 * keeps four as its own fields. setClickListener stores the listener, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll does the same with bit 0x2. executeBindings then takes and
 * clears the bits under the lock, points one cached Function0 adapter per action at the current
 * listener, and hands those adapters to the views through ViewClicksKt.setOnClick. Clicking a view
 * runs its adapter, which calls exactly one HomeFunListener method.
 */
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

import app.media.album.HomeFunListener;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the views of the home screen layout (activity_camera_new_home) and wires their clicks to
 * the HomeFunListener given through setClickListener.
 */
public class CameraFragmentBinding extends CameraBinding  {

    /**
     * Static and shared by every instance, filled once by the static block below and then only
     * read by mapBindings. Each value is a slot in the bindings array, so changing a value moves a
     * view to a different constructor argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a view id that mapBindings looks for in the inflated tree, and each value is
        // the slot that view fills. The values run from 34 to 70 without gaps. Any slot below 34
        // is not listed here and must be filled by mapBindings some other way.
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
    /**
     * Like topBarLayout, this view is taken from the bindings array in this class rather than
     * passed to CameraBinding, so it is declared and assigned here.
     */
    @NonNull
    public final FrameLayout bottomPanel;
    /**
     * Read from slot 22 in the private constructor and wired to the openRecordPage action in
     * executeBindings.
     */
    @NonNull
    public final RelativeLayout cropLayout;
    /**
     * Read from slot 24 and wired to the openProfile action, the same one that imageTextView2
     * uses.
     */
    @NonNull
    public final FrameLayout previewFrame;
    // listeners
    public ToHomeAlbumListener toHomeAlbumListener;
    /**
     * Cached listener instances, each null until the first pass that runs with non-null listener
     * and reused on every pass after that.
     */
    public ShowFromLanguageDialogListener showFromLanguageDialogListener;
    public SwitchCashierAListener switchCashierAListener;
    public CloseExampleListener closeExampleListener;
    public AnimateFromHorizontalListener animateFromHorizontalListener;
    public ToggleAssistLineListener toggleAssistLineListener;
    public OpenRecordPageListener openRecordPageListener;
    public AnimateLanguageSwitchListener animateLanguageSwitchListener;
    public LoadExampleImageListener loadExampleImageListener;
    public TakePhotoListener takePhotoListener;
    public ShowToLanguageDialogListener showToLanguageDialogListener;
    public SwitchCashierCListener switchCashierCListener;
    public OpenVipPageListener openVipPageListener;
    public ToggleCloudControlListener toggleCloudControlListener;
    public HideVipCouponListener hideVipCouponListener;
    public ToAlbumListener toAlbumListener;
    public OpenProfileListener openProfileListener;
    public CameraPermissionListener cameraPermissionListener;
    public SwitchCashierBListener switchCashierBListener;
    public ToggleFilingInfoListener toggleFilingInfoListener;
    public OpenToolsListener openToolsListener;
    public ShowLightPopupListener showLightPopupListener;
    /**
     * Dirty bits: 0x1 marks a new listener and 0x2 marks a full invalidation. The starting
     * value of -1 has every bit set, so the binding counts as pending until executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;

    /**
     * The slot count of 71 must be one more than the highest value in sViewsWithIds. That value is
     * 70, so slots 0 through 70 exist, and a higher value would fall outside the array.
     */
    public CameraFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, null, sViewsWithIds));
    }

    /**
     * Each argument casts one slot to the view type that CameraBinding's constructor expects at
     * that position. The order of the arguments therefore has to match that constructor exactly.
     * If the layout changes a view's type, the matching cast throws ClassCastException when the
     * binding is built.
     */
    private CameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The tag is cleared on every view that executeBindings wires, and also on relativeLayout,
        // which gets no click. Views that are only passed to the superclass and never wired keep
        // their tags.
        this.imageTextView.setTag(null);
        this.imageView.setTag(null);
        this.imageTextView2.setTag(null);
        this.imageTextView3.setTag(null);
        this.imageTextView4.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.ivAssistLineSwitch.setTag(null);
        this.ivLight.setTag(null);
        this.ivSwitch.setTag(null);
        this.ivSwitchHorizontal.setTag(null);
        this.lyFrom.setTag(null);
        this.lyFromHorizontal.setTag(null);
        this.lyTo.setTag(null);
        this.lyToHorizontal.setTag(null);
        // The four fields owned by this class are assigned before invalidateAll runs. Any pass
        // that invalidateAll requests therefore sees them non-null, and this holds even if that
        // pass runs before the constructor returns.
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
        this.rlPermissionCamera.setTag(null);
        this.roundRectView.setTag(null);
        this.roundRectView2.setTag(null);
        this.roundRectView3.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.tvToVip.setTag(null);
        this.tvToVipLang.setTag(null);
        this.textView16.setTag(null);
        // The root gets its tag only after the child tags are cleared. This matches the order in
        // which the bindings were collected.
        setRootTag(root);
        // This overwrites the starting value of -1 with 0x2 and requests the first pass. The views
        // are therefore wired right away, and if no listener has been set yet they receive null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is on the binding itself, the same monitor that setClickListener,
        // hasPendingBindings and executeBindings use for mDirtyFlags.
        synchronized(this) {
                // Assigning here instead of OR-ing can drop a pending 0x1. Nothing is lost,
                // because executeBindings treats 0x1 and 0x2 the same way and always does a full
                // pass.
                mDirtyFlags = 0x2L;
        }
        // The rebind request is made after the lock is released, so the lock is never held while
        // the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, after setClickListener the flags are
            // 0x1, so this returns true until executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is recognised, the same id that setClickListener passes to
        // notifyPropertyChanged. The cast below throws ClassCastException if the object is not a
        // HomeFunListener. For every other id the method returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setClickListener((HomeFunListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable HomeFunListener clickListener) {
        // The listener field is written outside the lock. executeBindings reads it only once into
        // a local, so a single pass works with one listener throughout.
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps any 0x2 set by invalidateAll that has not been consumed yet. For example,
            // 0x2 | 0x1 gives 0x3, and that still yields one full pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that variable 2 changed. super.requestRebind then makes sure
        // executeBindings runs, which is where the views actually receive the new listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here. Returning false means a field-change callback
        // never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Worked values: the constructor leaves 0x2, so 0x2 & 0x3 = 2 and the pass runs. If a
        // rebind happens with no new call, the flags are 0, so 0 & 0x3 = 0 and both blocks below
        // are skipped.
        long dirtyFlags = 0;
        // Read and clear the flags in one locked step. A setClickListener call that lands while this
        // pass runs sets a fresh bit and requests another rebind, so its change is not lost.
        // Clearing the flags outside the lock could erase that bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HomeFunListener listener = this.mClickListener;
        // These locals start as null and get values only inside the first block below. A view
        // therefore receives either the current cached adapter or null, never an adapter from an
        // earlier pass.
        ToAlbumListener listenerToAlbum = null;
        ToggleFilingInfoListener listenerToggleFilingInfo = null;
        ShowFromLanguageDialogListener listenerShowFromLanguageDialog = null;
        SwitchCashierBListener listenerSwitchCashierB = null;
        ShowLightPopupListener listenerShowLightPopup = null;
        LoadExampleImageListener listenerLoadExampleImage = null;
        OpenRecordPageListener listenerOpenRecordPage = null;
        SwitchCashierAListener listenerSwitchCashierA = null;
        OpenProfileListener listenerOpenProfile = null;
        OpenVipPageListener listenerOpenVipPage = null;
        ShowToLanguageDialogListener listenerShowToLanguageDialog = null;
        ToggleAssistLineListener listenerToggleAssistLine = null;
        ToHomeAlbumListener listenerToHomeAlbum = null;
        OpenToolsListener listenerOpenTools = null;
        AnimateLanguageSwitchListener listenerAnimateLanguageSwitch = null;
        AnimateFromHorizontalListener listenerAnimateFromHorizontal = null;
        TakePhotoListener listenerTakePhoto = null;
        HideVipCouponListener listenerHideVipCoupon = null;
        CameraPermissionListener listenerCameraPermission = null;
        ToggleCloudControlListener listenerToggleCloudControl = null;
        SwitchCashierCListener listenerSwitchCashierC = null;
        CloseExampleListener listenerCloseExample = null;

        // Either bit 0x1 (listener replaced) or bit 0x2 (invalidateAll) triggers a full pass;
        // nothing is updated piecemeal. When the listener is null this block is skipped and every local
        // listener below stays null.
        if ((dirtyFlags & 0x3L) != 0 && listener != null) {
            // reuse the cached listeners and point them at the current listener
            listenerToggleFilingInfo = this.toggleFilingInfoListener;
            // Each listener is created once per binding and kept in its field. Later passes only
            // retarget its listener, so a view receives the same listener object across rebinds.
            if (listenerToggleFilingInfo == null) {
                listenerToggleFilingInfo = new ToggleFilingInfoListener();
                this.toggleFilingInfoListener = listenerToggleFilingInfo;
            }
            // The adapter is retargeted on every pass, not only when it is created. A listener
            // replaced through setClickListener therefore takes effect inside the adapter object
            // the view already holds.
            listenerToggleFilingInfo.listener = listener;
            listenerShowFromLanguageDialog = this.showFromLanguageDialogListener;
            if (listenerShowFromLanguageDialog == null) {
                listenerShowFromLanguageDialog = new ShowFromLanguageDialogListener();
                this.showFromLanguageDialogListener = listenerShowFromLanguageDialog;
            }
            listenerShowFromLanguageDialog.listener = listener;
            listenerSwitchCashierB = this.switchCashierBListener;
            if (listenerSwitchCashierB == null) {
                listenerSwitchCashierB = new SwitchCashierBListener();
                this.switchCashierBListener = listenerSwitchCashierB;
            }
            listenerSwitchCashierB.listener = listener;
            listenerShowLightPopup = this.showLightPopupListener;
            if (listenerShowLightPopup == null) {
                listenerShowLightPopup = new ShowLightPopupListener();
                this.showLightPopupListener = listenerShowLightPopup;
            }
            listenerShowLightPopup.listener = listener;
            listenerLoadExampleImage = this.loadExampleImageListener;
            if (listenerLoadExampleImage == null) {
                listenerLoadExampleImage = new LoadExampleImageListener();
                this.loadExampleImageListener = listenerLoadExampleImage;
            }
            listenerLoadExampleImage.listener = listener;
            listenerOpenRecordPage = this.openRecordPageListener;
            if (listenerOpenRecordPage == null) {
                listenerOpenRecordPage = new OpenRecordPageListener();
                this.openRecordPageListener = listenerOpenRecordPage;
            }
            listenerOpenRecordPage.listener = listener;
            listenerSwitchCashierA = this.switchCashierAListener;
            if (listenerSwitchCashierA == null) {
                listenerSwitchCashierA = new SwitchCashierAListener();
                this.switchCashierAListener = listenerSwitchCashierA;
            }
            listenerSwitchCashierA.listener = listener;
            listenerOpenProfile = this.openProfileListener;
            if (listenerOpenProfile == null) {
                listenerOpenProfile = new OpenProfileListener();
                this.openProfileListener = listenerOpenProfile;
            }
            listenerOpenProfile.listener = listener;
            listenerOpenVipPage = this.openVipPageListener;
            if (listenerOpenVipPage == null) {
                listenerOpenVipPage = new OpenVipPageListener();
                this.openVipPageListener = listenerOpenVipPage;
            }
            listenerOpenVipPage.listener = listener;
            listenerShowToLanguageDialog = this.showToLanguageDialogListener;
            if (listenerShowToLanguageDialog == null) {
                listenerShowToLanguageDialog = new ShowToLanguageDialogListener();
                this.showToLanguageDialogListener = listenerShowToLanguageDialog;
            }
            listenerShowToLanguageDialog.listener = listener;
            listenerToggleAssistLine = this.toggleAssistLineListener;
            if (listenerToggleAssistLine == null) {
                listenerToggleAssistLine = new ToggleAssistLineListener();
                this.toggleAssistLineListener = listenerToggleAssistLine;
            }
            listenerToggleAssistLine.listener = listener;
            listenerToHomeAlbum = this.toHomeAlbumListener;
            if (listenerToHomeAlbum == null) {
                listenerToHomeAlbum = new ToHomeAlbumListener();
                this.toHomeAlbumListener = listenerToHomeAlbum;
            }
            listenerToHomeAlbum.listener = listener;
            listenerOpenTools = this.openToolsListener;
            if (listenerOpenTools == null) {
                listenerOpenTools = new OpenToolsListener();
                this.openToolsListener = listenerOpenTools;
            }
            listenerOpenTools.listener = listener;
            listenerAnimateLanguageSwitch = this.animateLanguageSwitchListener;
            if (listenerAnimateLanguageSwitch == null) {
                listenerAnimateLanguageSwitch = new AnimateLanguageSwitchListener();
                this.animateLanguageSwitchListener = listenerAnimateLanguageSwitch;
            }
            listenerAnimateLanguageSwitch.listener = listener;
            listenerAnimateFromHorizontal = this.animateFromHorizontalListener;
            if (listenerAnimateFromHorizontal == null) {
                listenerAnimateFromHorizontal = new AnimateFromHorizontalListener();
                this.animateFromHorizontalListener = listenerAnimateFromHorizontal;
            }
            listenerAnimateFromHorizontal.listener = listener;
            listenerToAlbum = this.toAlbumListener;
            if (listenerToAlbum == null) {
                listenerToAlbum = new ToAlbumListener();
                this.toAlbumListener = listenerToAlbum;
            }
            listenerToAlbum.listener = listener;
            // Only linearLayout9 is wired to this adapter.
            listenerTakePhoto = this.takePhotoListener;
            if (listenerTakePhoto == null) {
                listenerTakePhoto = new TakePhotoListener();
                this.takePhotoListener = listenerTakePhoto;
            }
            listenerTakePhoto.listener = listener;
            listenerHideVipCoupon = this.hideVipCouponListener;
            if (listenerHideVipCoupon == null) {
                listenerHideVipCoupon = new HideVipCouponListener();
                this.hideVipCouponListener = listenerHideVipCoupon;
            }
            listenerHideVipCoupon.listener = listener;
            // This adapter is wired only to rlPermissionCamera.
            listenerCameraPermission = this.cameraPermissionListener;
            if (listenerCameraPermission == null) {
                listenerCameraPermission = new CameraPermissionListener();
                this.cameraPermissionListener = listenerCameraPermission;
            }
            listenerCameraPermission.listener = listener;
            listenerToggleCloudControl = this.toggleCloudControlListener;
            if (listenerToggleCloudControl == null) {
                listenerToggleCloudControl = new ToggleCloudControlListener();
                this.toggleCloudControlListener = listenerToggleCloudControl;
            }
            listenerToggleCloudControl.listener = listener;
            listenerSwitchCashierC = this.switchCashierCListener;
            if (listenerSwitchCashierC == null) {
                listenerSwitchCashierC = new SwitchCashierCListener();
                this.switchCashierCListener = listenerSwitchCashierC;
            }
            listenerSwitchCashierC.listener = listener;
            listenerCloseExample = this.closeExampleListener;
            if (listenerCloseExample == null) {
                listenerCloseExample = new CloseExampleListener();
                this.closeExampleListener = listenerCloseExample;
            }
            listenerCloseExample.listener = listener;
        }
        // This runs even when the listener is null, and then every view is handed a null listener. The
        // cached listener objects are not cleared in that case and still hold the previous
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Several views share one listener. For example, the two example cards and their texts
            // all reach loadExampleImage. To change one view's action, edit that view's line here
            // rather than the shared listener.
            ViewClicksKt.setOnClick(this.imageTextView, listenerToAlbum);
            // imageView is the only view that reaches closeExample.
            ViewClicksKt.setOnClick(this.imageView, listenerCloseExample);
            ViewClicksKt.setOnClick(this.imageTextView2, listenerOpenProfile);
            ViewClicksKt.setOnClick(this.imageTextView3, listenerOpenTools);
            ViewClicksKt.setOnClick(this.imageTextView4, listenerOpenRecordPage);
            // imageView3 and imageView4 share one adapter, so both run hideVipCoupon.
            ViewClicksKt.setOnClick(this.imageView3, listenerHideVipCoupon);
            ViewClicksKt.setOnClick(this.imageView4, listenerHideVipCoupon);
            ViewClicksKt.setOnClick(this.ivAssistLineSwitch, listenerToggleAssistLine);
            ViewClicksKt.setOnClick(this.ivLight, listenerShowLightPopup);
            // ivSwitch and ivSwitchHorizontal are wired to different adapters. One runs
            // animateLanguageSwitch and the other runs animateFromHorizontal.
            ViewClicksKt.setOnClick(this.ivSwitch, listenerAnimateLanguageSwitch);
            ViewClicksKt.setOnClick(this.ivSwitchHorizontal, listenerAnimateFromHorizontal);
            // The from-language and to-language rows each come in two versions, lyFrom with
            // lyFromHorizontal and lyTo with lyToHorizontal. Both versions of a row open the same
            // dialog.
            ViewClicksKt.setOnClick(this.lyFrom, listenerShowFromLanguageDialog);
            ViewClicksKt.setOnClick(this.lyFromHorizontal, listenerShowFromLanguageDialog);
            ViewClicksKt.setOnClick(this.lyTo, listenerShowToLanguageDialog);
            ViewClicksKt.setOnClick(this.lyToHorizontal, listenerShowToLanguageDialog);
            // topBarLayout runs the same toAlbum action as imageTextView. Likewise bottomPanel
            // pairs with imageTextView3, cropLayout with imageTextView4 and previewFrame with
            // imageTextView2.
            ViewClicksKt.setOnClick(this.topBarLayout, listenerToAlbum);
            ViewClicksKt.setOnClick(this.bottomPanel, listenerOpenTools);
            ViewClicksKt.setOnClick(this.cropLayout, listenerOpenRecordPage);
            ViewClicksKt.setOnClick(this.previewFrame, listenerOpenProfile);
            ViewClicksKt.setOnClick(this.linearLayout9, listenerTakePhoto);
            ViewClicksKt.setOnClick(this.rlPermissionCamera, listenerCameraPermission);
            // roundRectView runs toHomeAlbum, which is a different HomeFunListener method from the
            // toAlbum that imageTextView and topBarLayout run.
            ViewClicksKt.setOnClick(this.roundRectView, listenerToHomeAlbum);
            ViewClicksKt.setOnClick(this.roundRectView2, listenerLoadExampleImage);
            ViewClicksKt.setOnClick(this.roundRectView3, listenerLoadExampleImage);
            // textView, textView2 and textView16 each reach a different switchCashier method: B, C
            // and A in that order.
            ViewClicksKt.setOnClick(this.textView, listenerSwitchCashierB);
            ViewClicksKt.setOnClick(this.textView2, listenerSwitchCashierC);
            ViewClicksKt.setOnClick(this.textView3, listenerToggleCloudControl);
            ViewClicksKt.setOnClick(this.textView4, listenerToggleFilingInfo);
            ViewClicksKt.setOnClick(this.textView5, listenerLoadExampleImage);
            ViewClicksKt.setOnClick(this.textView6, listenerLoadExampleImage);
            // tvToVip and tvToVipLang both open the VIP page through one shared adapter.
            ViewClicksKt.setOnClick(this.tvToVip, listenerOpenVipPage);
            ViewClicksKt.setOnClick(this.tvToVipLang, listenerOpenVipPage);
            ViewClicksKt.setOnClick(this.textView16, listenerSwitchCashierA);
        }
    }
    // Listener Stub Implementations
    public static class ToHomeAlbumListener implements Function0<Unit> {
        /**
         * Each listener forwards one click to the matching HomeFunListener method.
         * executeBindings sets listener before the listener reaches a view. Invoking a listener
         * whose listener is still null throws NullPointerException. invoke returns null rather than
         * Unit.
         */
        public HomeFunListener listener;
        /**
         * Reached only from roundRectView.
         */
        @Override
        public Unit invoke() {
            this.listener.toHomeAlbum();
            return null;
        }
    }
    /**
     * Reached from lyFrom and lyFromHorizontal and forwards to showFromLanguageDialog.
     */
    public static class ShowFromLanguageDialogListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.showFromLanguageDialog();
            return null;
        }
    }
    /**
     * Reached only from textView16.
     */
    public static class SwitchCashierAListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.switchCashierA();
            return null;
        }
    }
    /**
     * Reached only from imageView.
     */
    public static class CloseExampleListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.closeExample();
            return null;
        }
    }
    /**
     * Reached only from ivSwitchHorizontal.
     */
    public static class AnimateFromHorizontalListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.animateFromHorizontal();
            return null;
        }
    }
    /**
     * Reached only from ivAssistLineSwitch.
     */
    public static class ToggleAssistLineListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.toggleAssistLine();
            return null;
        }
    }
    /**
     * Reached from imageTextView4 and cropLayout.
     */
    public static class OpenRecordPageListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.openRecordPage();
            return null;
        }
    }
    /**
     * Reached only from ivSwitch.
     */
    public static class AnimateLanguageSwitchListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.animateLanguageSwitch();
            return null;
        }
    }
    /**
     * Reached from four views: roundRectView2, roundRectView3, textView5 and textView6.
     */
    public static class LoadExampleImageListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.loadExampleImage();
            return null;
        }
    }
    /**
     * Reached only from linearLayout9 and forwards to takePhoto.
     */
    public static class TakePhotoListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.takePhoto();
            return null;
        }
    }
    /**
     * Reached from lyTo and lyToHorizontal.
     */
    public static class ShowToLanguageDialogListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.showToLanguageDialog();
            return null;
        }
    }
    /**
     * Reached only from textView2.
     */
    public static class SwitchCashierCListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.switchCashierC();
            return null;
        }
    }
    /**
     * Reached from tvToVip and tvToVipLang.
     */
    public static class OpenVipPageListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.openVipPage();
            return null;
        }
    }
    /**
     * Reached only from textView3.
     */
    public static class ToggleCloudControlListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.toggleCloudControl();
            return null;
        }
    }
    /**
     * Reached from imageView3 and imageView4.
     */
    public static class HideVipCouponListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.hideVipCoupon();
            return null;
        }
    }
    /**
     * Reached from imageTextView and topBarLayout, and forwards to toAlbum rather than
     * toHomeAlbum.
     */
    public static class ToAlbumListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.toAlbum();
            return null;
        }
    }
    /**
     * Reached from imageTextView2 and previewFrame.
     */
    public static class OpenProfileListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.openProfile();
            return null;
        }
    }
    /**
     * Reached only from rlPermissionCamera and forwards to cameraPermission.
     */
    public static class CameraPermissionListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.cameraPermission();
            return null;
        }
    }
    /**
     * Reached only from textView.
     */
    public static class SwitchCashierBListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.switchCashierB();
            return null;
        }
    }
    /**
     * Reached only from textView4.
     */
    public static class ToggleFilingInfoListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.toggleFilingInfo();
            return null;
        }
    }
    /**
     * Reached from imageTextView3 and bottomPanel.
     */
    public static class OpenToolsListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.openTools();
            return null;
        }
    }
    /**
     * Reached only from ivLight and forwards to showLightPopup.
     */
    public static class ShowLightPopupListener implements Function0<Unit> {
        public HomeFunListener listener;
        @Override
        public Unit invoke() {
            this.listener.showLightPopup();
            return null;
        }
    }
}
