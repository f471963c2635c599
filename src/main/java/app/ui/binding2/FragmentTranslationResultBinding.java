/*
 * Binds a translation result screen of 29 views and spreads one click listener over fourteen of
 * them. The public constructor has mapBindings fill a 29-slot array: slot 0 is the RelativeLayout
 * root, slots 15 to 28 come from VIEW_IDS, and slots 1 to 14 have no entry there. setClick, or
 * setVariable with id 1, stores the listener, sets bit 0 and schedules a rebind, while
 * invalidateAll sets bit 1. executeBindings snapshots and clears the flags under the lock, then,
 * if either bit is set, hands the current listener to all fourteen views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;
import com.elretra.frame.views.title.ImageTextView;
import com.elretra.cameratranslator.ui.view.CustomAudioPlayer;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;
import com.elretra.cameratranslator.ui.view.CustomVideoPlayer;
import com.elretra.cameratranslator.ui.view.NullMenuEditText;

public class FragmentTranslationResultBinding extends ResultBinding {

    /**
     * Holds only slots 15 to 28, and mixes literal ids with R.id constants.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296636, 15);
        VIEW_IDS.put(2131298125, 16);
        VIEW_IDS.put(2131296797, 17);
        VIEW_IDS.put(2131297805, 18);
        VIEW_IDS.put(2131298334, 19);
        VIEW_IDS.put(R.id.et_origin, 20);
        VIEW_IDS.put(2131297816, 21);
        VIEW_IDS.put(2131298428, 22);
        VIEW_IDS.put(R.id.et_result, 23);
        VIEW_IDS.put(2131297422, 24);
        VIEW_IDS.put(2131297725, 25);
        VIEW_IDS.put(2131296353, 26);
        VIEW_IDS.put(2131298533, 27);
        VIEW_IDS.put(2131297385, 28);
    }

    public final RelativeLayout mboundView0;

    public FragmentTranslationResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, VIEW_IDS));
    }

    private FragmentTranslationResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 28 reaches the base once, in an order unlike slot order; slot 0
        // goes to mboundView0 below.
        super(bindingComponent, root, 0
                ,(CustomAudioPlayer) bindings[26]
                ,(LinearLayout) bindings[11]
                ,(LinearLayout) bindings[14]
                ,(LinearLayout) bindings[12]
                ,(LinearLayout) bindings[13]
                ,(ConstraintLayout) bindings[15]
                ,(NullMenuEditText) bindings[20]
                ,(AppCompatEditText) bindings[23]
                ,(LinearLayout) bindings[17]
                ,(AppCompatImageView) bindings[1]
                ,(AppCompatImageView) bindings[3]
                ,(AppCompatImageView) bindings[4]
                ,(LinearLayout) bindings[28]
                ,(LinearLayout) bindings[24]
                ,(RecyclerView) bindings[25]
                ,(RelativeLayout) bindings[18]
                ,(RelativeLayout) bindings[21]
                ,(CustomToggleButton) bindings[16]
                ,(ImageTextView) bindings[6]
                ,(ImageTextView) bindings[9]
                ,(AppCompatTextView) bindings[19]
                ,(AppCompatTextView) bindings[8]
                ,(AppCompatTextView) bindings[5]
                ,(ImageTextView) bindings[7]
                ,(ImageTextView) bindings[10]
                ,(AppCompatTextView) bindings[22]
                ,(TextView) bindings[2]
                ,(CustomVideoPlayer) bindings[27]);

        // Clears the tags of the fourteen listener views and of the root, as mapBindings has
        // already read the tree.
        this.headerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.cameraButton.setTag(null);
        this.galleryButton.setTag(null);
        this.flashButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.hintView.setTag(null);
        this.statusView.setTag(null);
        this.shareButton.setTag(null);
        this.saveButton.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings applies the listener even if
        // setClick was never called, in which case the views get null.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        // Stored outside the lock; executeBindings reads this field after taking its flag
        // snapshot.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled; any other id returns false and changes nothing, and a non-listener
        // value under id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; either bit alone makes executeBindings apply the
            // listener, so the effect is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setClick arriving mid-pass sets a fresh bit
            // and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all fourteen views get the same listener in this pass.
        View.OnClickListener Click = clickListener;


        // Mask 0x3 covers both bits: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the pass runs; with flags 0 it does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerLayout.setOnClickListener(Click);
            this.bottomLayout.setOnClickListener(Click);
            this.footerLayout.setOnClickListener(Click);
            this.toolbarLayout.setOnClickListener(Click);
            this.cameraButton.setOnClickListener(Click);
            this.galleryButton.setOnClickListener(Click);
            this.flashButton.setOnClickListener(Click);
            this.leftButton.setOnClickListener(Click);
            this.rightButton.setOnClickListener(Click);
            this.hintView.setOnClickListener(Click);
            this.statusView.setOnClickListener(Click);
            this.shareButton.setOnClickListener(Click);
            this.saveButton.setOnClickListener(Click);
            this.countView.setOnClickListener(Click);
        }
    }
    // bit 0: click listener changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
