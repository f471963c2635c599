/*
 * Binds a step screen to a StepController so that five views each get a click action that calls
 * one controller method. setStepController stores the controller, sets bit 0x1 and schedules a
 * rebind, while invalidateAll sets 0x2. When either bit is set and the controller is non-null,
 * executeBindings reuses or creates five small Function0 callbacks and points each at the current
 * controller. It then passes them to ViewClicksKt.setOnClick for the five views. The callback
 * objects live in fields, so later rebinds only swap the controller they hold.
 */
package app.ui.main.binding;



import app.ui.main.binding2.ContentBinding2;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.di.fragment.StepController;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.ChildViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TranslateBindingImpl extends ContentBinding2 {

    /**
     * Maps ids to slots 6 to 12, which mapBindings fills by id; slots 0 to 5 hold tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLeft, 6);
        sViewsWithIds.put(R.id.tvNext, 7);
        sViewsWithIds.put(R.id.tvResult, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.llTitleRight, 10);
        sViewsWithIds.put(R.id.ivTitleRight, 11);
        sViewsWithIds.put(R.id.tvLeftAdd, 12);
    }
    // listeners, cached between rebinds
    public ClickCallbackOne clickCallbackOne;
    public NextCallback nextCallback;
    public ClickCallbackThree clickCallbackThree;
    public ClickCallbackFour clickCallbackFour;
    public ClickCallbackTwo clickCallbackTwo;
    /**
     * Bit 0x1 marks a new controller and bit 0x2 a full rebind; both are read and written under
     * the lock on this object.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public TranslateBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private TranslateBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The parent receives slots in the order 2, 1, 3, 5, 4, 11, 10, 6, 12, 9, 7, 8; the five
        // tagged views among them are the ones given callbacks below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5], (LinearLayout) bindings[4], (AppCompatImageView) bindings[11]
                , (LinearLayout) bindings[10], (LinearLayout) bindings[6], (TextView) bindings[12]
                , (TextView) bindings[9], (LinearLayout) bindings[7], (ChildViewPager) bindings[8]
        );
        // Only the five tagged clickable views and the root have their binding tag cleared.
        this.layoutTop.setTag(null);
        this.textTitle.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutStep.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; the value must be a StepController or the cast throws, and any
        // other id returns false.
        if (1 == variableId) {
            setStepController((StepController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStepController(StepController Controller) {
        this.mStepController = Controller;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear about the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a controller set during this pass
        // sets a fresh bit and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepController Controller = this.mStepController;
        // These locals start as null and are filled only for a non-null controller, so a null
        // controller leaves all five null.
        ClickCallbackTwo TranslateOldControllerClickTwoAndroidViewViewOnClickListener = null;
        ClickCallbackThree TranslateOldControllerClickThreeAndroidViewViewOnClickListener = null;
        ClickCallbackFour TranslateOldControllerClickFourAndroidViewViewOnClickListener = null;
        ClickCallbackOne TranslateOldControllerClickOneAndroidViewViewOnClickListener = null;
        NextCallback TranslateOldControllerNextAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Each callback is created once and cached in its field; later passes only replace its
            // value, so the same listener object stays on its view across controllers.
            if (Controller != null) {
                // read Controller::clickFour
                TranslateOldControllerClickFourAndroidViewViewOnClickListener = this.clickCallbackFour;
                if (TranslateOldControllerClickFourAndroidViewViewOnClickListener == null) {
                    TranslateOldControllerClickFourAndroidViewViewOnClickListener = new ClickCallbackFour();
                    this.clickCallbackFour = TranslateOldControllerClickFourAndroidViewViewOnClickListener;
                }
                TranslateOldControllerClickFourAndroidViewViewOnClickListener.value = Controller;
                // read Controller::clickThree
                TranslateOldControllerClickThreeAndroidViewViewOnClickListener = this.clickCallbackThree;
                if (TranslateOldControllerClickThreeAndroidViewViewOnClickListener == null) {
                    TranslateOldControllerClickThreeAndroidViewViewOnClickListener = new ClickCallbackThree();
                    this.clickCallbackThree = TranslateOldControllerClickThreeAndroidViewViewOnClickListener;
                }
                TranslateOldControllerClickThreeAndroidViewViewOnClickListener.value = Controller;
                // read Controller::clickTwo
                TranslateOldControllerClickTwoAndroidViewViewOnClickListener = this.clickCallbackTwo;
                if (TranslateOldControllerClickTwoAndroidViewViewOnClickListener == null) {
                    TranslateOldControllerClickTwoAndroidViewViewOnClickListener = new ClickCallbackTwo();
                    this.clickCallbackTwo = TranslateOldControllerClickTwoAndroidViewViewOnClickListener;
                }
                TranslateOldControllerClickTwoAndroidViewViewOnClickListener.value = Controller;
                // read Controller::clickOne
                TranslateOldControllerClickOneAndroidViewViewOnClickListener = this.clickCallbackOne;
                if (TranslateOldControllerClickOneAndroidViewViewOnClickListener == null) {
                    TranslateOldControllerClickOneAndroidViewViewOnClickListener = new ClickCallbackOne();
                    this.clickCallbackOne = TranslateOldControllerClickOneAndroidViewViewOnClickListener;
                }
                TranslateOldControllerClickOneAndroidViewViewOnClickListener.value = Controller;
                // read Controller::next
                TranslateOldControllerNextAndroidViewViewOnClickListener = this.nextCallback;
                if (TranslateOldControllerNextAndroidViewViewOnClickListener == null) {
                    TranslateOldControllerNextAndroidViewViewOnClickListener = new NextCallback();
                    this.nextCallback = TranslateOldControllerNextAndroidViewViewOnClickListener;
                }
                TranslateOldControllerNextAndroidViewViewOnClickListener.value = Controller;
            }
        }
        // The views map to controller calls as follows: layoutTop calls onClose, textTitle calls
        // next, layoutBottom calls onPrevious, layoutMiddle calls onRetake and layoutStep calls
        // onSkip. With a null controller every view is given null here, while the cached callbacks
        // keep their old controller until the next non-null bind.
        if ((dirtyFlags & 0x3L) != 0) {
            // The five buttons in the alphabetical order of their fields (btnClose, btnNext, btnPrevious,
            // btnRetake, btnSkip; the one TextView is btnNext): close, next, previous, retake, skip.
            ViewClicksKt.setOnClick(this.layoutTop, TranslateOldControllerClickTwoAndroidViewViewOnClickListener);
            ViewClicksKt.setOnClick(this.textTitle, TranslateOldControllerNextAndroidViewViewOnClickListener);
            ViewClicksKt.setOnClick(this.layoutBottom, TranslateOldControllerClickFourAndroidViewViewOnClickListener);
            ViewClicksKt.setOnClick(this.layoutMiddle, TranslateOldControllerClickThreeAndroidViewViewOnClickListener);
            ViewClicksKt.setOnClick(this.layoutStep, TranslateOldControllerClickOneAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class ClickCallbackOne implements Function0<Unit> {
        /**
         * Holds the controller from the latest non-null bind; invoke forwards a click on
         * layoutStep to onSkip and returns null as its Unit result.
         */
        public StepController value;

        @Override
        public Unit invoke() {
            value.onSkip();
            return null;
        }
    }

    public static class ClickCallbackTwo implements Function0<Unit> {
        /**
         * Forwards a click on layoutTop to onClose on the most recently bound controller.
         */
        public StepController value;

        @Override
        public Unit invoke() {
            value.onClose();
            return null;
        }
    }

    public static class NextCallback implements Function0<Unit> {
        /**
         * Forwards a click on textTitle to next on the most recently bound controller.
         */
        public StepController value;

        @Override
        public Unit invoke() {
            value.next();
            return null;
        }
    }

    public static class ClickCallbackThree implements Function0<Unit> {
        /**
         * Forwards a click on layoutMiddle to onRetake on the most recently bound controller.
         */
        public StepController value;

        @Override
        public Unit invoke() {
            value.onRetake();
            return null;
        }
    }

    public static class ClickCallbackFour implements Function0<Unit> {
        /**
         * Forwards a click on layoutBottom to onPrevious on the most recently bound controller.
         */
        public StepController value;

        @Override
        public Unit invoke() {
            value.onPrevious();
            return null;
        }
    }
}
