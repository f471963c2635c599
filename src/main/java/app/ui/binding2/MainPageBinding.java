/*
 * Concrete binding for a page whose views are handed to ContentBinding, and whose one variable, a
 * click listener, is pushed onto nine of those views. setClick, or setVariable with id 1, stores
 * the listener, sets bit 0 and asks for a rebind, while invalidateAll sets bit 1. executeBindings
 * takes and clears the flags under the lock, then attaches the current listener to every listed
 * view, so one listener serves all their clicks.
 */
package app.ui.binding2;


import app.ui.binding.binding2.ContentBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.view.layout.BgLinearLayout;

public class MainPageBinding extends ContentBinding {

    /**
     * mapBindings reads these keys as view ids. Values 10 to 22 are slots in the 23-entry bindings
     * array, and slots 0 to 9 are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297492, 10);
        sViewsWithIds.put(2131297498, 11);
        sViewsWithIds.put(2131298281, 12);
        sViewsWithIds.put(2131297206, 13);
        sViewsWithIds.put(2131298416, 14);
        sViewsWithIds.put(2131297285, 15);
        sViewsWithIds.put(2131297911, 16);
        sViewsWithIds.put(2131298003, 17);
        sViewsWithIds.put(2131297913, 18);
        sViewsWithIds.put(2131297512, 19);
        sViewsWithIds.put(2131298005, 20);
        sViewsWithIds.put(2131297385, 21);
        sViewsWithIds.put(2131298004, 22);
    }

    @NonNull
    public final LinearLayout mboundView0;
    // bit 0: click listener changed, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Each cast fixes which slot feeds which ContentBinding parameter. A view of the wrong type in
     * a slot throws ClassCastException here.
     */
    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[21]
            , (BgLinearLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (ScrollView) bindings[19]
            , (ScrollView) bindings[16]
            , (RelativeLayout) bindings[18]
            , (View) bindings[17]
            , (View) bindings[22]
            , (View) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (VoicePlayView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done, for the root and for each view that takes
        // the listener.
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.ivCopy.setTag(null);
        this.ivShare.setTag(null);
        this.etOrigin.setTag(null);
        this.etResult.setTag(null);
        this.ivSwitch.setTag(null);
        this.lyFrom.setTag(null);
        this.lyTo.setTag(null);
        this.ivSpeakResult.setTag(null);
        setRootTag(root);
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

    /**
     * Only id 1 is recognised, and any other id returns false. A non-null value that is not a
     * View.OnClickListener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // The field is written before the flag is set, so the rebind that the flag triggers reads
        // the new listener.
        this.mClick = Click;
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

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setClick that arrives during
        // binding sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;

        // After setClick alone the flags are 0x1, and 0x1 & 0x3 = 1. After invalidateAll they are
        // 0x2, giving 2, so both cases reach these calls. A null listener removes each view's
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(click);
            this.ivCopy.setOnClickListener(click);
            this.ivShare.setOnClickListener(click);
            this.etOrigin.setOnClickListener(click);
            this.etResult.setOnClickListener(click);
            this.ivSwitch.setOnClickListener(click);
            this.lyFrom.setOnClickListener(click);
            this.lyTo.setOnClickListener(click);
            this.ivSpeakResult.setOnClickListener(click);
        }
    }
}
