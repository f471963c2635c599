/*
 * Wires the click actions of a detail item onto the views of an upload-and-translate layout, using
 * the Android data binding base class. The constructor looks up 20 view slots, hands 18 of them to
 * TranslateLayoutBinding and keeps the root and viewThree itself, then calls invalidateAll.
 * setVariable stores the DetailItem and marks bit 0 of mDirtyFlags, and invalidateAll sets bit 1.
 * Either bit makes executeBindings, run later by the base class, point seven reusable callback
 * objects at the current item and attach them as click handlers. All reads and writes of
 * mDirtyFlags happen under the binding's own lock.
 */
package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.main.ui.fragment.DetailItem;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.cameratranslator.ui.view.SimpleSpinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FragmentUploadDocumentsToTranslateBinding extends TranslateLayoutBinding  {

    /**
     * Maps each key to the index of its slot in the bindings array; here it fills slots 10 to 19,
     * the views that get no click handler in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297829, 10);
        sViewsWithIds.put(2131298008, 11);
        sViewsWithIds.put(2131297797, 12);
        sViewsWithIds.put(2131297467, 13);
        sViewsWithIds.put(2131297001, 14);
        sViewsWithIds.put(2131298432, 15);
        sViewsWithIds.put(2131298396, 16);
        sViewsWithIds.put(2131297792, 17);
        sViewsWithIds.put(2131298426, 18);
        sViewsWithIds.put(2131297726, 19);
    }

    // views
    public final RelativeLayout rootLayout;
    /**
     * Taken from slot 1 and given the ActionCallbackSix handler in executeBindings.
     */
    public final AppCompatImageView viewThree;
    // variables
    public ActionCallbackSeven actionCallbackSeven;
    public ActionCallbackSix actionCallbackSix;
    public ActionCallbackThree actionCallbackThree;
    public ActionCallbackTwo actionCallbackTwo;
    public ActionCallbackOne actionCallbackOne;
    public ActionCallbackFour actionCallbackFour;
    public ActionCallbackFive actionCallbackFive;

    public FragmentUploadDocumentsToTranslateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array: slot 0 is the root layout, and the rest are the views
        // the private constructor casts to fixed types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentUploadDocumentsToTranslateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange handling none.
        // The cast order must follow the parameter order of TranslateLayoutBinding's constructor,
        // or the casts fail or the fields get the wrong views.
        super(bindingComponent, root, 0
                // views
                ,(LinearLayout) bindings[6],(AppCompatImageView) bindings[14],(AppCompatImageView) bindings[2],(LinearLayout) bindings[13],(RecyclerView) bindings[19],(RelativeLayout) bindings[17],(RelativeLayout) bindings[12],(RelativeLayout) bindings[10],(SimpleSpinner) bindings[11],(ImageTextView) bindings[9],(TextView) bindings[8],(AppCompatTextView) bindings[5],(AppCompatTextView) bindings[4],(AppCompatTextView) bindings[3],(AppCompatTextView) bindings[16],(ImageTextView) bindings[7],(TextView) bindings[18],(TextView) bindings[15]
        );
        // The tag is cleared on the root layout and on each of the nine views that executeBindings
        // gives a click handler.
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewThree = (AppCompatImageView) bindings[1];
        this.viewThree.setTag(null);
        this.originalText.setTag(null);
        this.titleText.setTag(null);
        this.toolInput.setTag(null);
        this.toolLang.setTag(null);
        this.toolOutput.setTag(null);
        this.translateText.setTag(null);
        // invalidateAll comes last so the first rebind sees every field set.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending variable bit is replaced by bit 1. The 0x3
                // mask in executeBindings still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setVariable or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. The item is stored directly in the inherited detailItem
        // field, not through a setter.
        if (2 == variableId) {
            this.detailItem = (DetailItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Listeners of property 2 are told first, then a rebind is scheduled. The views change
            // only when executeBindings runs.
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Any other id is left alone and reported as not set, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as unhandled.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setVariable that runs while
            // binding is in progress sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DetailItem vmDetailItem = detailItem;
        // Every handler stays null unless a non-null item is bound below.
        ActionCallbackFour vmDetailItemOnActionFourAndroidBindingCallbacksActionCallbackFour = null;
        ActionCallbackSix vmDetailItemOnActionSixAndroidBindingCallbacksActionCallbackSix = null;
        ActionCallbackThree vmDetailItemOnActionThreeAndroidBindingCallbacksActionCallbackThree = null;
        ActionCallbackTwo vmDetailItemOnActionTwoAndroidBindingCallbacksActionCallbackTwo = null;
        ActionCallbackOne vmDetailItemOnActionOneAndroidBindingCallbacksActionCallbackOne = null;
        ActionCallbackSeven vmDetailItemOnActionSevenAndroidBindingCallbacksActionCallbackSeven = null;
        ActionCallbackFive vmDetailItemOnActionFiveAndroidBindingCallbacksActionCallbackFive = null;

        // Example: after setVariable only, the flags are 0x1, and 0x1 & 0x3 = 1, so handlers are
        // rebuilt. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, so they are rebuilt too.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item no callback is created or updated, and the nine views below are
                // passed null handlers.
                if (vmDetailItem != null) {
                    // read detailItem::onActionFour
                    if (actionCallbackFour == null) {
                        // Created only once. Later passes reuse this instance and change only its
                        // value.
                        actionCallbackFour = new ActionCallbackFour();
                    }
                    // The item is assigned before the callback reaches any view, so invoke never
                    // runs on a callback without an item while this path is the only one setting
                    // it.
                    actionCallbackFour.value = vmDetailItem;
                    vmDetailItemOnActionFourAndroidBindingCallbacksActionCallbackFour = actionCallbackFour;
                    // read detailItem::onActionSix
                    if (actionCallbackSix == null) {
                        actionCallbackSix = new ActionCallbackSix();
                    }
                    actionCallbackSix.value = vmDetailItem;
                    vmDetailItemOnActionSixAndroidBindingCallbacksActionCallbackSix = actionCallbackSix;
                    // read detailItem::onActionThree
                    if (actionCallbackThree == null) {
                        actionCallbackThree = new ActionCallbackThree();
                    }
                    actionCallbackThree.value = vmDetailItem;
                    vmDetailItemOnActionThreeAndroidBindingCallbacksActionCallbackThree = actionCallbackThree;
                    // read detailItem::onActionTwo
                    if (actionCallbackTwo == null) {
                        actionCallbackTwo = new ActionCallbackTwo();
                    }
                    actionCallbackTwo.value = vmDetailItem;
                    vmDetailItemOnActionTwoAndroidBindingCallbacksActionCallbackTwo = actionCallbackTwo;
                    // read detailItem::onActionOne
                    if (actionCallbackOne == null) {
                        actionCallbackOne = new ActionCallbackOne();
                    }
                    actionCallbackOne.value = vmDetailItem;
                    vmDetailItemOnActionOneAndroidBindingCallbacksActionCallbackOne = actionCallbackOne;
                    // read detailItem::onActionSeven
                    if (actionCallbackSeven == null) {
                        actionCallbackSeven = new ActionCallbackSeven();
                    }
                    actionCallbackSeven.value = vmDetailItem;
                    vmDetailItemOnActionSevenAndroidBindingCallbacksActionCallbackSeven = actionCallbackSeven;
                    // read detailItem::onActionFive
                    if (actionCallbackFive == null) {
                        actionCallbackFive = new ActionCallbackFive();
                    }
                    actionCallbackFive.value = vmDetailItem;
                    vmDetailItemOnActionFiveAndroidBindingCallbacksActionCallbackFive = actionCallbackFive;
                }
        }
        // Same mask as above, so whenever handlers were prepared they are also attached.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(this.contentLayout, vmDetailItemOnActionTwoAndroidBindingCallbacksActionCallbackTwo);
            ViewClicksKt.setOnClick(this.iconImage, vmDetailItemOnActionThreeAndroidBindingCallbacksActionCallbackThree);
            ViewClicksKt.setOnClick(this.viewThree, vmDetailItemOnActionSixAndroidBindingCallbacksActionCallbackSix);
            ViewClicksKt.setOnClick(this.originalText, vmDetailItemOnActionSevenAndroidBindingCallbacksActionCallbackSeven);
            // titleText and translateText share the same ActionCallbackFour instance and so
            // trigger the same item action.
            ViewClicksKt.setOnClick(this.titleText, vmDetailItemOnActionFourAndroidBindingCallbacksActionCallbackFour);
            // toolInput and toolOutput both get ActionCallbackOne, so both call onActionOne.
            ViewClicksKt.setOnClick(this.toolInput, vmDetailItemOnActionOneAndroidBindingCallbacksActionCallbackOne);
            ViewClicksKt.setOnClick(this.toolLang, vmDetailItemOnActionFiveAndroidBindingCallbacksActionCallbackFive);
            ViewClicksKt.setOnClick(this.toolOutput, vmDetailItemOnActionOneAndroidBindingCallbacksActionCallbackOne);
            ViewClicksKt.setOnClick(this.translateText, vmDetailItemOnActionFourAndroidBindingCallbacksActionCallbackFour);
        }
    }
    // Listener Stub Implementations
    public static class ActionCallbackOne implements Function0<Unit> {
        /**
         * Set in executeBindings to the item bound at that time; invoke reads it at click time,
         * not at bind time.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            // Forwards the click to the item's onActionOne. The Unit result is returned as null.
            this.value.onActionOne();
            return null;
        }
    }
    public static class ActionCallbackSix implements Function0<Unit> {
        /**
         * Holds the item whose onActionSix runs when viewThree is clicked.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            this.value.onActionSix();
            return null;
        }
    }
    public static class ActionCallbackSeven implements Function0<Unit> {
        /**
         * Holds the item whose onActionSeven runs when originalText is clicked.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            this.value.onActionSeven();
            return null;
        }
    }
    public static class ActionCallbackTwo implements Function0<Unit> {
        /**
         * Holds the item whose onActionTwo runs when contentLayout is clicked.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            this.value.onActionTwo();
            return null;
        }
    }
    public static class ActionCallbackFive implements Function0<Unit> {
        /**
         * Holds the item whose onActionFive runs when toolLang is clicked.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            this.value.onActionFive();
            return null;
        }
    }
    public static class ActionCallbackThree implements Function0<Unit> {
        /**
         * Holds the item whose onActionThree runs when iconImage is clicked.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            this.value.onActionThree();
            return null;
        }
    }
    public static class ActionCallbackFour implements Function0<Unit> {
        /**
         * Holds the item whose onActionFour runs on clicks on titleText or translateText.
         */
        public DetailItem value;

        @Override
        public Unit invoke() {
            this.value.onActionFour();
            return null;
        }
    }
    // dirty flag: bit 0 set by a variable change, bit 1 by invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
