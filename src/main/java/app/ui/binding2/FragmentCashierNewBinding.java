/*
 * Places the views of a 70-slot cashier layout into FragmentCashierBinding and turns a
 * CashierActionListener into click callbacks. setListener or setVariable stores the listener and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then requests a rebind. executeBindings
 * takes and clears the flags under the instance lock. When either bit was set, it points six
 * cached Function0 actions at the current listener and passes them to ViewClicksKt.setOnClick, and
 * each action calls one listener method when invoked.
 */
package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.cashier.ui.listener.CashierActionListener;
import app.core.ui.binding2.FragmentCashierBinding;
import com.cylavio.wenldbanner.CylavioBanner;
import com.youth.banner.Banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.elretra.cameratranslator.R;

/**
 * Binds the cashier fragment layout to a CashierActionListener listener and routes six views' clicks to
 * it. Every other view is only exposed as a field.
 */
public class FragmentCashierNewBinding extends FragmentCashierBinding {

    /**
     * Keys are layout view ids and values are slots 7 to 69, 63 entries in all. Slots 0 to 6 are
     * absent, so mapBindings fills them from their binding tags.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewIds = sViewsWithIds;
        sViewsWithIds.put(2131297464, 7);
        sViewsWithIds.put(2131298118, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(2131296381, 10);
        sViewsWithIds.put(2131297889, 11);
        sViewsWithIds.put(2131298433, 12);
        sViewsWithIds.put(2131298114, 13);
        sViewsWithIds.put(2131298203, 14);
        sViewsWithIds.put(2131297732, 15);
        sViewsWithIds.put(2131296383, 16);
        sViewsWithIds.put(2131297931, 17);
        sViewsWithIds.put(2131297729, 18);
        sViewsWithIds.put(2131296382, 19);
        sViewsWithIds.put(2131297385, 20);
        sViewsWithIds.put(2131298261, 21);
        sViewsWithIds.put(2131297366, 22);
        sViewsWithIds.put(2131297121, 23);
        sViewsWithIds.put(2131298178, 24);
        sViewsWithIds.put(2131298180, 25);
        sViewsWithIds.put(2131298181, 26);
        sViewsWithIds.put(2131298183, 27);
        sViewsWithIds.put(2131298182, 28);
        sViewsWithIds.put(2131298179, 29);
        sViewsWithIds.put(2131298186, 30);
        sViewsWithIds.put(2131298403, 31);
        sViewsWithIds.put(2131297014, 32);
        sViewsWithIds.put(2131297397, 33);
        sViewsWithIds.put(2131298286, 34);
        sViewsWithIds.put(2131298304, 35);
        sViewsWithIds.put(2131298365, 36);
        sViewsWithIds.put(2131298311, 37);
        sViewsWithIds.put(2131298262, 38);
        sViewsWithIds.put(2131297882, 39);
        sViewsWithIds.put(2131297770, 40);
        sViewsWithIds.put(2131297473, 41);
        sViewsWithIds.put(2131297365, 42);
        sViewsWithIds.put(2131298197, 43);
        sViewsWithIds.put(2131298185, 44);
        sViewsWithIds.put(2131298196, 45);
        sViewsWithIds.put(2131298194, 46);
        sViewsWithIds.put(2131298193, 47);
        sViewsWithIds.put(2131297399, 48);
        sViewsWithIds.put(2131296595, 49);
        sViewsWithIds.put(2131297044, 50);
        sViewsWithIds.put(2131297075, 51);
        sViewsWithIds.put(2131297043, 52);
        sViewsWithIds.put(2131297018, 53);
        sViewsWithIds.put(2131297650, 54);
        sViewsWithIds.put(2131298336, 55);
        sViewsWithIds.put(2131298222, 56);
        sViewsWithIds.put(2131298597, 57);
        sViewsWithIds.put(2131297776, 58);
        sViewsWithIds.put(2131297381, 59);
        sViewsWithIds.put(2131297268, 60);
        sViewsWithIds.put(2131297197, 61);
        sViewsWithIds.put(2131297382, 62);
        sViewsWithIds.put(2131297214, 63);
        sViewsWithIds.put(2131297995, 64);
        sViewsWithIds.put(2131297250, 65);
        sViewsWithIds.put(2131297252, 66);
        sViewsWithIds.put(2131297433, 67);
        sViewsWithIds.put(2131297251, 68);
        sViewsWithIds.put(2131297253, 69);
    }

    /**
     * Each action object is created on the first rebind that has a listener and is then reused.
     * Later rebinds only replace its viewModel.
     */
    public ToggleAction mListenerToggle;
    public RefreshAction mListenerRefresh;
    public ShowDetailAction mListenerShowDetail;
    public ClearAction mListenerClear;
    public ResetAction mListenerReset;
    public ExitAction mListenerExit;
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation. The initial -1 is replaced by
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept in this class rather than the base; filled from slots 1 and 2 in the constructor.
     */
    public final TextView showDetailTextView;
    public final TextView refreshTextView;

    public FragmentCashierNewBinding(DataBindingComponent bindingComponent, View root) {
        // 70 slots hold the 63 id-mapped views at 7 to 69 plus the seven tag-mapped views at 0 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, null, sViewIds));
    }

    private FragmentCashierNewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Hands 68 views to the base constructor in its parameter order, not slot order. Slots 1
        // and 2 are the only ones it skips, and they are stored in this class below.
        super(bindingComponent, root, 0
                , (CylavioBanner) bindings[10]
                , (Banner) bindings[19]
                , (Banner) bindings[16]
                , (LinearLayout) bindings[6]
                , (CheckBox) bindings[49]
                , (AppCompatImageView) bindings[53]
                , (ImageView) bindings[52]
                , (ImageView) bindings[50]
                , (AppCompatImageView) bindings[32]
                , (AppCompatImageView) bindings[51]
                , (ImageView) bindings[23]
                , (ImageView) bindings[61]
                , (ImageView) bindings[63]
                , (ImageView) bindings[65]
                , (ImageView) bindings[68]
                , (ImageView) bindings[66]
                , (ImageView) bindings[69]
                , (ImageView) bindings[60]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[59]
                , (RelativeLayout) bindings[62]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[67]
                , (NestedScrollView) bindings[7]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[41]
                , (RelativeLayout) bindings[54]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[58]
                , (RelativeLayout) bindings[40]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[39]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[17]
                , (Space) bindings[64]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[56]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[29]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (AppCompatTextView) bindings[21]
                , (TextView) bindings[38]
                , (TextView) bindings[44]
                , (TextView) bindings[30]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[37]
                , (AppCompatTextView) bindings[47]
                , (TextView) bindings[46]
                , (TextView) bindings[55]
                , (TextView) bindings[45]
                , (TextView) bindings[43]
                , (TextView) bindings[36]
                , (TextView) bindings[31]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[57]
                );
        // Clears the binding tag on each of these views after they have been stored.
        this.layoutA.setTag(null);
        this.ivX.setTag(null);
        this.relativeLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.showDetailTextView = (TextView) bindings[1];
        this.showDetailTextView.setTag(null);
        this.refreshTextView = (TextView) bindings[2];
        this.refreshTextView.setTag(null);
        this.relativeLayoutF.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind pass sees every stored view. If no listener has been set
        // before that pass, flags 0x2 lead it to install null click handlers on all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing a pending 0x1. Bit 0x2 alone still falls
                // inside the 0x3 mask that executeBindings tests, so the listener is rebound
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including the initial -1 before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the listener, and the cast throws ClassCastException for any other
        // type. Every other id returns false and changes nothing.
        if (2 == variableId) {
            setListener((CashierActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(CashierActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORs rather than assigns so a pending invalidation survives; for example, 0x2 | 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts, before scheduling
        // the rebind that applies the listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A change made after this point sets
        // fresh bits and triggers another pass instead of being wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashierActionListener viewModelListener = mListener;
        // Masks both bits, 0x1 from setListener and 0x2 from invalidateAll. For example, flags 0x2
        // give 0x2, which is non-zero, so the click handlers are rebuilt.
        long listenerDirty = dirtyFlags & 0x3L;
        // Initialized here because the else branch below does not assign it, and it must be null
        // there.
        ResetAction listenerReset = null;
        ExitAction listenerExit;
        RefreshAction listenerRefresh;
        ClearAction listenerClear;
        ShowDetailAction listenerShowDetail;
        ToggleAction listenerToggle;

        // When the flags are dirty but the listener is null, the else branch runs. Each of the six
        // views then gets a null handler instead of an action still holding an earlier listener.
        if (listenerDirty != 0 && viewModelListener != null) {
            listenerToggle = mListenerToggle;
            if (listenerToggle == null) {
                listenerToggle = new ToggleAction();
                mListenerToggle = listenerToggle;
            }
            // Updating the cached object means a handler that is already attached calls the new
            // listener without being replaced.
            listenerToggle.viewModel = viewModelListener;
            listenerShowDetail = mListenerShowDetail;
            if (listenerShowDetail == null) {
                listenerShowDetail = new ShowDetailAction();
                mListenerShowDetail = listenerShowDetail;
            }
            listenerShowDetail.viewModel = viewModelListener;
            listenerExit = mListenerExit;
            if (listenerExit == null) {
                listenerExit = new ExitAction();
                mListenerExit = listenerExit;
            }
            listenerExit.viewModel = viewModelListener;
            listenerReset = mListenerReset;
            if (listenerReset == null) {
                listenerReset = new ResetAction();
                mListenerReset = listenerReset;
            }
            listenerReset.viewModel = viewModelListener;
            listenerRefresh = mListenerRefresh;
            if (listenerRefresh == null) {
                listenerRefresh = new RefreshAction();
                mListenerRefresh = listenerRefresh;
            }
            listenerRefresh.viewModel = viewModelListener;
            listenerClear = mListenerClear;
            if (listenerClear == null) {
                listenerClear = new ClearAction();
                mListenerClear = listenerClear;
            }
            listenerClear.viewModel = viewModelListener;
        } else {
            listenerToggle = null;
            listenerExit = null;
            listenerShowDetail = null;
            listenerRefresh = null;
            listenerClear = null;
        }

        // Skipped entirely when neither bit was set, which leaves the current handlers in place.
        if (listenerDirty != 0) {
            // layoutA leads to selectAli, ivX to exit, relativeLayout to selectWechat,
            // contentLayout to onConfirm, showDetailTextView to scrollToFirstSection and
            // refreshTextView to scrollToSecondSection.
            ViewClicksKt.setOnClick(layoutA, listenerReset);
            ViewClicksKt.setOnClick(ivX, listenerExit);
            ViewClicksKt.setOnClick(relativeLayout, listenerToggle);
            ViewClicksKt.setOnClick(contentLayout, listenerClear);
            ViewClicksKt.setOnClick(showDetailTextView, listenerShowDetail);
            ViewClicksKt.setOnClick(refreshTextView, listenerRefresh);
        }
    }

    // Click callbacks that forward to the bound listener
    public static class ExitAction implements Function0<Unit> {
        /**
         * Set by executeBindings before the action is attached to a view. invoke reads it only
         * when the view is clicked.
         */
        public CashierActionListener viewModel;
        @Override
        public Unit invoke() { viewModel.exit(); return null; }
    }
    /**
     * Calls the listener's onConfirm; attached to contentLayout.
     */
    public static class ClearAction implements Function0<Unit> {
        public CashierActionListener viewModel;
        @Override
        public Unit invoke() { viewModel.onConfirm(); return null; }
    }
    /**
     * Calls scrollToSecondSection; attached to refreshTextView.
     */
    public static class RefreshAction implements Function0<Unit> {
        public CashierActionListener viewModel;
        @Override
        public Unit invoke() { viewModel.scrollToSecondSection(); return null; }
    }
    /**
     * Calls selectAli; attached to layoutA.
     */
    public static class ResetAction implements Function0<Unit> {
        public CashierActionListener viewModel;
        @Override
        public Unit invoke() { viewModel.selectAli(); return null; }
    }
    /**
     * Calls scrollToFirstSection; attached to showDetailTextView.
     */
    public static class ShowDetailAction implements Function0<Unit> {
        public CashierActionListener viewModel;
        @Override
        public Unit invoke() { viewModel.scrollToFirstSection(); return null; }
    }
    /**
     * Calls selectWechat; attached to relativeLayout.
     */
    public static class ToggleAction implements Function0<Unit> {
        public CashierActionListener viewModel;
        @Override
        public Unit invoke() { viewModel.selectWechat(); return null; }
    }
}
