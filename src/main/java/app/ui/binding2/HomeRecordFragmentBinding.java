/*
 * Connects one Callback to eight clickable views through seven adapters. The constructor maps the
 * root into an eighteen-slot array, with slots 9 to 17 from the key table, the eight clickable
 * views and slot 0 as rootLayout, and ends with invalidateAll. setActions, or setVariable with id
 * 2, stores the callback, marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. On
 * either bit, executeBindings creates or reuses the adapters when a callback is present, points
 * each at it, and passes them to ViewClicksKt.setOnClick. With no callback, every view is passed
 * null.
 */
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
 * Binds the page's actions to its eight clickable views (seven actions: the two left icons share
 * back). Each view gets a small adapter that forwards a click to one action. Adapters are kept
 * across rebinds and only their target is replaced.
 */
public class HomeRecordFragmentBinding extends HomeRecordBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 10 is the one key given by name. Slots 9 to 17 are filled from this table, and
        // slots 1 to 8 are found some other way.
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
     * Each adapter stays null until the first pass that sees a non-null callback. From then on the
     * same instance is reused, and its value is never null.
     */
    public OnBack mOnBack;
    public OnLeftRecord mOnLeftRecord;
    public OnRightRecord mOnRightRecord;
    public OnFavoritesManage mOnFavoritesManage;
    public OnSearch mOnSearch;
    public OnHongBaoClose mOnHongBaoClose;
    public OnHongBaoClick mOnHongBaoClick;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2, so the binding
     * counts as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public HomeRecordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 18 is the array length and must exceed the highest slot used, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEWS_WITH_IDS));
    }

    private HomeRecordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order.
        super(bindingComponent, root, 0, (View) bindings[11], (View) bindings[13], (ImageView) bindings[7],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5],
                (LottieAnimationView) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (RelativeLayout) bindings[6], (ViewPager) bindings[16],
                (RelativeLayout) bindings[9], (AppCompatTextView) bindings[14], (TextView) bindings[15],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12]);
        // Clears the tags that marked the eight clickable views for mapping.
        this.ivHongBaoClose.setTag(null);
        this.ivLeft.setTag(null);
        this.ivLeftBack.setTag(null);
        this.ivRight.setTag(null);
        this.lavHongBao.setTag(null);
        this.llLeftRecord.setTag(null);
        this.llRightRecord.setTag(null);
        this.llSearch.setTag(null);
        // Slot 0 is the root. setRootTag lets the root view lead back to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // invalidate all to update
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setActions during this
        // pass leaves a new bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mActions is read once so that both blocks below use the same callback even if setActions
        // runs mid-pass.
        HomeRecordFragment.Callback actions = this.mActions;
        // These locals stay null unless the next block fills them, and null is what the views
        // receive when there is no callback.
        OnBack onBack = null;
        OnLeftRecord onLeftRecord = null;
        OnRightRecord onRightRecord = null;
        OnFavoritesManage onFavoritesManage = null;
        OnSearch onSearch = null;
        OnHongBaoClose onHongBaoClose = null;
        OnHongBaoClick onHongBaoClick = null;
        // Example: after construction the flags are 0x2; setActions makes them 0x3. Since 0x3 &
        // 0x3 is non-zero, a non-null callback gets the adapters refreshed; a null callback leaves
        // them as they were.
        if ((dirtyFlags & 0x3L) != 0 && actions != null) {
            // Each adapter is created on first use and stored, then retargeted to the current
            // callback.
            onBack = mOnBack == null ? (mOnBack = new OnBack()) : mOnBack;
            onBack.value = actions;
            onLeftRecord = mOnLeftRecord == null ? (mOnLeftRecord = new OnLeftRecord()) : mOnLeftRecord;
            onLeftRecord.value = actions;
            onRightRecord = mOnRightRecord == null ? (mOnRightRecord = new OnRightRecord()) : mOnRightRecord;
            onRightRecord.value = actions;
            onFavoritesManage = mOnFavoritesManage == null ? (mOnFavoritesManage = new OnFavoritesManage()) : mOnFavoritesManage;
            onFavoritesManage.value = actions;
            onSearch = mOnSearch == null ? (mOnSearch = new OnSearch()) : mOnSearch;
            onSearch.value = actions;
            onHongBaoClose = mOnHongBaoClose == null ? (mOnHongBaoClose = new OnHongBaoClose()) : mOnHongBaoClose;
            onHongBaoClose.value = actions;
            onHongBaoClick = mOnHongBaoClick == null ? (mOnHongBaoClick = new OnHongBaoClick()) : mOnHongBaoClick;
            onHongBaoClick.value = actions;
        }
        // The two left icons (the page's own and the back arrow shown off the default tab) share
        // the back action.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(ivLeft, onBack);
            ViewClicksKt.setOnClick(ivLeftBack, onBack);
            ViewClicksKt.setOnClick(llLeftRecord, onLeftRecord);
            ViewClicksKt.setOnClick(llRightRecord, onRightRecord);
            ViewClicksKt.setOnClick(ivRight, onFavoritesManage);
            ViewClicksKt.setOnClick(llSearch, onSearch);
            ViewClicksKt.setOnClick(ivHongBaoClose, onHongBaoClose);
            ViewClicksKt.setOnClick(lavHongBao, onHongBaoClick);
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
        synchronized (this) {
            // Assigning 0x2 overwrites a pending 0x1, but both bits lead to the same work in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setActions((com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment.Callback) variable);
        } else return false;
        return variableSet;
    }

    @Override
    public void setActions(com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment.Callback actions) {
        // The existing adapters keep forwarding to the old callback until the rebind requested
        // here runs executeBindings and retargets them.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    /** Forwards to onBackClick. */
    public static class OnBack implements Function0<Unit> {
        /**
         * Set in the same step that creates the adapter, so invoke never sees it unset.
         */
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onBackClick();
            return null;
        }
    }

    /** Forwards to onLeftRecordClick. */
    public static class OnLeftRecord implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onLeftRecordClick();
            return null;
        }
    }

    /** Forwards to onRightRecordClick. */
    public static class OnRightRecord implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onRightRecordClick();
            return null;
        }
    }

    /** Forwards to onFavoritesManage. */
    public static class OnFavoritesManage implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onFavoritesManage();
            return null;
        }
    }

    /** Forwards to onSearchClick. */
    public static class OnSearch implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onSearchClick();
            return null;
        }
    }

    /** Forwards to onHongBaoClose. */
    public static class OnHongBaoClose implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onHongBaoClose();
            return null;
        }
    }

    /** Forwards to onHongBaoClick. */
    public static class OnHongBaoClick implements Function0<Unit> {
        public HomeRecordFragment.Callback value;

        @Override
        public Unit invoke() {
            this.value.onHongBaoClick();
            return null;
        }
    }
}
