package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds one callback to eight clickable views. Each view gets a small adapter that forwards a
 * click to one callback method. Adapters are kept across rebinds and only their target is
 * replaced.
 */
public class HomeRecordFragmentBinding extends HomeRecordBinding {

    /**
     * Keys are view ids and values are slots 9 to 17. Slots 1 to 8 are the tagged clickable views
     * and slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(2131297829, 9);
        VIEWS_WITH_IDS.put(R.id.tv_title, 10);
        VIEWS_WITH_IDS.put(2131296713, 11);
        VIEWS_WITH_IDS.put(2131298415, 12);
        VIEWS_WITH_IDS.put(2131296714, 13);
        VIEWS_WITH_IDS.put(2131298363, 14);
        VIEWS_WITH_IDS.put(2131298373, 15);
        VIEWS_WITH_IDS.put(2131297721, 16);
        VIEWS_WITH_IDS.put(2131297367, 17);
    }

    public final RelativeLayout rootLayout;

    /**
     * Adapter cache. Each adapter is created on the first pass with a non-null callback; later
     * passes only replace its value.
     */
    public OnActionOne mOnActionOne;
    public OnActionTwo mOnActionTwo;
    public OnActionThree mOnActionFour;
    public OnActionFour mOnActionFive;
    public OnActionSix mOnActionSix;
    public OnActionSeven mOnActionSeven;
    public OnActionFive mOnActionSeven1;


    /**
     * All bits are set at first so a pass is pending. 0x1 marks a new callback and 0x2 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public HomeRecordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root, eight tagged views and nine views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEWS_WITH_IDS));
    }

    private HomeRecordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order. Each cast must match
        // the view at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[11], (View) bindings[13], (ImageView) bindings[7],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5],
                (LottieAnimationView) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (RelativeLayout) bindings[6], (ViewPager) bindings[16],
                (RelativeLayout) bindings[9], (AppCompatTextView) bindings[14], (TextView) bindings[15],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12]);
        // Clears the tags that marked these eight views for mapping; rootLayout is cleared below.
        this.imageBack.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageCenter.setTag(null);
        this.lottieView.setTag(null);
        this.layoutCenter.setTag(null);
        this.layoutRight.setTag(null);
        this.layoutRelative.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // invalidate all to update
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setCallback during this pass sets its bit again and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every adapter in this pass gets the same callback.
        com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment.Callback myCallback = this.mCallback;
        // These locals stay null unless the callback is non-null, so a null callback passes null
        // for every view below.
        OnActionSeven myCallbackOnEighthShownAndroidVie = null;
        OnActionSix myCallbackOnSixthShownAndroidVie = null;
        OnActionFive myCallbackOnSevenShownAndroidVie = null;
        OnActionFour myCallbackOnFourthShownAndroidV = null;
        OnActionThree myCallbackOnFifthShownAndroidV = null;
        OnActionTwo myCallbackOnThirdShownAndroidVi = null;
        OnActionOne myCallbackOnFirstShownAndroidVi = null;


        if ((dirtyFlags & 0x3L) != 0) {
            // With no callback, the cached adapters keep their previous value; they are not
            // cleared.
            if (myCallback != null) {
                {
                    myCallbackOnEighthShownAndroidVie = mOnActionSeven;
                    if (myCallbackOnEighthShownAndroidVie == null) {
                        myCallbackOnEighthShownAndroidVie = new OnActionSeven();
                        mOnActionSeven = myCallbackOnEighthShownAndroidVie;
                    }
                }
                // value is set before the adapter reaches any view, so invoke never sees a null
                // callback from this binding.
                myCallbackOnEighthShownAndroidVie.value = myCallback;

                {
                    myCallbackOnSixthShownAndroidVie = mOnActionSix;
                    if (myCallbackOnSixthShownAndroidVie == null) {
                        myCallbackOnSixthShownAndroidVie = new OnActionSix();
                        mOnActionSix = myCallbackOnSixthShownAndroidVie;
                    }
                }
                myCallbackOnSixthShownAndroidVie.value = myCallback;

                {
                    myCallbackOnSevenShownAndroidVie = mOnActionSeven1;
                    if (myCallbackOnSevenShownAndroidVie == null) {
                        myCallbackOnSevenShownAndroidVie = new OnActionFive();
                        mOnActionSeven1 = myCallbackOnSevenShownAndroidVie;
                    }
                }
                myCallbackOnSevenShownAndroidVie.value = myCallback;

                {
                    myCallbackOnFourthShownAndroidV = mOnActionFive;
                    if (myCallbackOnFourthShownAndroidV == null) {
                        myCallbackOnFourthShownAndroidV = new OnActionFour();
                        mOnActionFive = myCallbackOnFourthShownAndroidV;
                    }
                }
                myCallbackOnFourthShownAndroidV.value = myCallback;

                {
                    myCallbackOnFifthShownAndroidV = mOnActionFour;
                    if (myCallbackOnFifthShownAndroidV == null) {
                        myCallbackOnFifthShownAndroidV = new OnActionThree();
                        mOnActionFour = myCallbackOnFifthShownAndroidV;
                    }
                }
                myCallbackOnFifthShownAndroidV.value = myCallback;

                {
                    myCallbackOnThirdShownAndroidVi = mOnActionTwo;
                    if (myCallbackOnThirdShownAndroidVi == null) {
                        myCallbackOnThirdShownAndroidVi = new OnActionTwo();
                        mOnActionTwo = myCallbackOnThirdShownAndroidVi;
                    }
                }
                myCallbackOnThirdShownAndroidVi.value = myCallback;

                {
                    myCallbackOnFirstShownAndroidVi = mOnActionOne;
                    if (myCallbackOnFirstShownAndroidVi == null) {
                        myCallbackOnFirstShownAndroidVi = new OnActionOne();
                        mOnActionOne = myCallbackOnFirstShownAndroidVi;
                    }
                }
                myCallbackOnFirstShownAndroidVi.value = myCallback;
            }
        }
        // Follow the adapter type, not the local name. actionOneView calls onFirstShown,
        // actionTwoView onSeventhShown, actionThreeView and actionThreeLabel share one adapter
        // calling onFifthShown. actionFourView calls onFourthShown, actionFiveView onSixthShown,
        // actionSixView onThirdShown and actionSevenView onEighthShown. Because instances are
        // reused, a view attached on an earlier pass already follows the new value.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(actionOneView, myCallbackOnFirstShownAndroidVi);
            ViewClicksKt.setOnClick(actionThreeView, myCallbackOnFourthShownAndroidV);
            ViewClicksKt.setOnClick(actionThreeLabel, myCallbackOnFourthShownAndroidV);
            ViewClicksKt.setOnClick(actionSevenView, myCallbackOnEighthShownAndroidVie);
            ViewClicksKt.setOnClick(actionSixView, myCallbackOnSixthShownAndroidVie);
            ViewClicksKt.setOnClick(actionTwoView, myCallbackOnFifthShownAndroidV);
            ViewClicksKt.setOnClick(actionFourView, myCallbackOnThirdShownAndroidVi);
            ViewClicksKt.setOnClick(actionFiveView, myCallbackOnSevenShownAndroidVie);
        }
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
    public void invalidateAll() {
        // Sets only 0x2. It still falls inside the 0x3 mask, so every listener is attached again.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the only id accepted. The value must be a HomeRecordFragment.Callback, or the cast
        // throws.
        if (2 == variableId) {
            setCallback((com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment.Callback) variable);
        } else return false;
        return variableSet;
    }

    @Override
    public void setCallback(com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment.Callback callback) {
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards to onFirstShown. value must be set before invoke runs.
     */
    public static class OnActionOne implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onFirstShown();
            return null;
        }
    }

    /**
     * Forwards to onFourthShown.
     */
    public static class OnActionTwo implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onFourthShown();
            return null;
        }
    }

    /**
     * Forwards to onSeventhShown.
     */
    public static class OnActionThree implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onSeventhShown();
            return null;
        }
    }

    /**
     * Forwards to onFifthShown.
     */
    public static class OnActionFour implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onFifthShown();
            return null;
        }
    }

    /**
     * Forwards to onSixthShown.
     */
    public static class OnActionFive implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onSixthShown();
            return null;
        }
    }

    /**
     * Forwards to onThirdShown.
     */
    public static class OnActionSix implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onThirdShown();
            return null;
        }
    }

    /**
     * Forwards to onEighthShown.
     */
    public static class OnActionSeven implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onEighthShown();
            return null;
        }
    }
}
