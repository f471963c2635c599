/*
 * Connects nine clickable views of an inflated layout to a
 * WaterMarkSettingDialog.WaterMarkActionListener through Android data binding. The public
 * constructor maps the view tree into 13 slots. The private one hands the typed views to
 * WaterMarkSettingBinding2, clears their binding tags and marks everything dirty. setListener, or
 * setVariable with id 1, stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under the object lock. When bit 0x1 or 0x2 was
 * set, it gives each view a reusable stub whose invoke calls one listener method.
 */
package app.ui.main.binding;



import app.ui.binding2.WaterMarkSettingBinding2;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WaterMarkSettingBinding extends WaterMarkSettingBinding2 {

    /**
     * The three ids take slots 10 to 12 of the mapped array. Slot 0 is the root and slots 1 to 9
     * come from binding tags, giving 13 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.transparentIndicator, 12);
    }

    /**
     * Eight click stubs are built on first use in executeBindings and then reused, so a rebind
     * only swaps the listener held inside each stub. Their class names differ from the listener
     * methods they call (PositionAction calls onOrangeSelected, for one), so follow invoke rather
     * than the name.
     */
    public PositionAction mPositionAction;
    public ColorAction mColorAction;
    public ImageAction mImageAction;
    public ToggleAction mToggleAction;
    public SizeAction mSizeAction;
    public FontAction mFontAction;
    public TextAction mTextAction;
    public ConfirmAction mConfirmAction;

    // views
    public final RelativeLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are held only by this subclass. They receive the onCancel and
     * confirm handlers respectively.
     */
    public final AppCompatImageButton mboundView1;
    public final AppCompatImageButton mboundView2;

    /**
     * Dirty bits: 0x1 for a new listener and 0x2 for a full rebind. The field holds -1 until
     * invalidateAll runs in the constructor, and it is read and written only under the object
     * lock.
     */
    public long mDirtyFlags = -1;


    /**
     * Collects the nine tagged views and the three ids in sViewsWithIds into a 13-slot array in
     * one walk of the root's tree.
     */
    public WaterMarkSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // The view tree is mapped once and shared by the super call and the bound views
    private WaterMarkSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found at that slot, or construction throws
        // ClassCastException. The argument order must follow the base constructor's parameters.
        super(bindingComponent, root, 0
                , (AppCompatSeekBar) bindings[12]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (RelativeLayout) bindings[10]
                , (AppCompatSeekBar) bindings[11]
                , (AppCompatTextView) bindings[3]
        );
        // Only the nine views that get click handlers, plus the root, have their binding tags
        // cleared. The three id-mapped views are left as they are.
        this.imageView2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.textView.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then schedules the first pass,
        // whose handlers stay null until a listener is supplied.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // A setListener call racing with this pass either shows up in the snapshot or leaves bit
        // 0x1 set for the next pass, so no change is dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionAction positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull = null;
        TextAction textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull = null;
        ToggleAction toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull = null;
        ColorAction mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull = null;
        ImageAction imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull = null;
        // The listener is read once into a local, so the whole pass works with a single value.
        WaterMarkSettingDialog.WaterMarkActionListener actionListener = this.mListener;
        FontAction mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull = null;
        ConfirmAction mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull = null;
        SizeAction sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull = null;

        // Example: after construction the flags are 0x2, and a later setListener makes them 0x3.
        // Both pass the 0x3 mask, whereas a pass with flags 0 leaves every handler untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener none of the eight locals is set, so all nine views receive
                // a null handler. Existing stubs keep their old listener but are not handed out.
                if (actionListener != null) {
                    // read actionListener::confirm
                    mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull = mConfirmAction;
                    // Create the stub only the first time and keep it in its field, so later
                    // passes reuse the same object.
                    if (mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull == null) {
                        mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull = new ConfirmAction();
                        mConfirmAction = mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull;
                    }
                    mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onBlueSelected
                    sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull = mSizeAction;
                    if (sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull == null) {
                        sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull = new SizeAction();
                        mSizeAction = sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull;
                    }
                    sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onCancel
                    mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull = mFontAction;
                    if (mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull == null) {
                        mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull = new FontAction();
                        mFontAction = mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull;
                    }
                    mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onBlackSelected
                    imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull = mImageAction;
                    if (imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull == null) {
                        imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull = new ImageAction();
                        mImageAction = imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull;
                    }
                    imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onEditText
                    mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull = mColorAction;
                    if (mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull == null) {
                        mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull = new ColorAction();
                        mColorAction = mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull;
                    }
                    mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onRedSelected
                    toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull = mToggleAction;
                    if (toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull == null) {
                        toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull = new ToggleAction();
                        mToggleAction = toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull;
                    }
                    toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onWhiteSelected
                    textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull = mTextAction;
                    if (textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull == null) {
                        textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull = new TextAction();
                        mTextAction = textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull;
                    }
                    textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull.value = actionListener;
                    // read actionListener::onOrangeSelected
                    positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull = mPositionAction;
                    if (positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull == null) {
                        positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull = new PositionAction();
                        mPositionAction = positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull;
                    }
                    positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull.value = actionListener;
                }
        }
        // Nine views share eight stubs: the edit icon (imageView4) and the text both get the ColorAction,
        // so both end in onEditText (the views in the order of the base's constructor, as in the PDF twin).
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairings by invoke: imageView2 runs onBlackSelected, mboundView1 onCancel,
            // mboundView2 confirm, imageView3 onBlueSelected, imageView5 onOrangeSelected,
            // imageView6 onRedSelected and imageView7 onWhiteSelected.
            ViewClicksKt.setOnClick(this.imageView2, imageViewActionListenerOnBlackSelectedAppUiBindingCallbacksImageActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.mboundView1, mboundView1ActionListenerOnCancelAppUiBindingCallbacksFontActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.mboundView2, mboundView2ActionListenerConfirmAppUiBindingCallbacksConfirmActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.imageView3, sizeViewActionListenerOnBlueSelectedAppUiBindingCallbacksSizeActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.imageView4, mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.imageView5, positionViewActionListenerOnOrangeSelectedAppUiBindingCallbacksPositionActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.imageView6, toggleViewActionListenerOnRedSelectedAppUiBindingCallbacksToggleActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.imageView7, textViewActionListenerOnWhiteSelectedAppUiBindingCallbacksTextActionAppUiBindingCallbacksUnitNull);
            ViewClicksKt.setOnClick(this.textView, mboundView6ActionListenerOnEditTextAppUiBindingCallbacksColorActionAppUiBindingCallbacksUnitNull);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, replacing the constructor's -1. Bit 0x2 alone
                // passes the 0x3 mask, so the next pass rebuilds every handler.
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
        // Starts true and falls back to false for any id but 1. For id 1 the value is cast to the
        // listener type, which throws ClassCastException for anything else, and then forwarded to
        // setListener.
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((WaterMarkSettingDialog.WaterMarkActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(WaterMarkSettingDialog.WaterMarkActionListener ActionListener) {
        this.mListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class SizeAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onBlueSelected();
            return null;
        }
    }
    /**
     * Set on imageView6; a click calls onRedSelected on the stored listener.
     */
    public static class ToggleAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onRedSelected();
            return null;
        }
    }
    /**
     * One instance serves two views, so updating its value in executeBindings redirects both at
     * once.
     */
    public static class ColorAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onEditText();
            return null;
        }
    }
    /**
     * Set on imageView2; a click calls onBlackSelected on the stored listener.
     */
    public static class ImageAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onBlackSelected();
            return null;
        }
    }
    /**
     * Set on mboundView1; a click calls onCancel on the stored listener.
     */
    public static class FontAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onCancel();
            return null;
        }
    }
    /**
     * Set on imageView7; a click calls onWhiteSelected on the stored listener.
     */
    public static class TextAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onWhiteSelected();
            return null;
        }
    }
    /**
     * Set on imageView5; a click calls onOrangeSelected on the stored listener.
     */
    public static class PositionAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.onOrangeSelected();
            return null;
        }
    }
    /**
     * Set on mboundView2; a click calls confirm on the stored listener.
     */
    public static class ConfirmAction implements Function0<Unit> {
        public WaterMarkSettingDialog.WaterMarkActionListener value;
        @Override
        public Unit invoke() {
            this.value.confirm();
            return null;
        }
    }
}
