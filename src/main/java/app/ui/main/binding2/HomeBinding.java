/*
 * Binds one View.OnClickListener to eleven views of a home screen layout. setClick stores the
 * listener in the inherited mClick, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * then reads and clears the dirty bits under a lock and applies the listener. The constructor maps
 * the inflated views into the parent's fields, clears their tags and requests a full rebind, so
 * the listeners are set once even before setClick is called. All flag reads and writes lock on
 * this binding.
 */
package app.ui.main.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

public class HomeBinding extends app.ui.binding2.ContentBinding {
    /**
     * Maps view IDs to slots in the array that mapBindings fills. Slots 12 to 32 are located
     * through this table. The constructor also reads slots 0 to 11, which are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clickView1, 12);
        sViewsWithIds.put(R.id.imgView1, 13);
        sViewsWithIds.put(R.id.clickView2, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.clickView3, 16);
        sViewsWithIds.put(R.id.imgView3, 17);
        sViewsWithIds.put(R.id.clickView4, 18);
        sViewsWithIds.put(R.id.imgView4, 19);
        sViewsWithIds.put(R.id.textView4, 20);
        sViewsWithIds.put(R.id.clickView5, 21);
        sViewsWithIds.put(R.id.textView5, 22);
        sViewsWithIds.put(R.id.clickView6, 23);
        sViewsWithIds.put(R.id.space_view, 24);
        sViewsWithIds.put(R.id.clickView7, 25);
        sViewsWithIds.put(R.id.clickView8, 26);
        sViewsWithIds.put(R.id.textView8, 27);
        sViewsWithIds.put(R.id.clickView9, 28);
        sViewsWithIds.put(R.id.imgView9, 29);
        sViewsWithIds.put(R.id.clickView10, 30);
        sViewsWithIds.put(R.id.imgView10, 31);
        sViewsWithIds.put(R.id.clickView11, 32);
    }
    // bit 0x1: click listener changed, bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, covering slots 0 to 32. 32 is the highest index the table or the
        // constructor uses, so a new slot needs this number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the type that ContentBinding's constructor expects at that position. If a
     * slot holds a view of another type, the cast throws ClassCastException during inflation.
     */
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.elretra.cameratranslator.ui.view.ImageTextView) bindings[31]
            , (android.widget.Space) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageSwitcher) bindings[2]
            , (android.widget.ImageSwitcher) bindings[1]
            , (com.elretra.cameratranslator.ui.view.ImageTextView) bindings[29]
            , (com.elretra.cameratranslator.ui.view.ImageTextView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.elretra.cameratranslator.ui.view.ImageTextView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the layout tag on the eleven views that executeBindings gives listeners, and on
        // the root layout.
        this.ivPictureSecond.setTag(null);
        this.ivPicture.setTag(null);
        this.btnBack.setTag(null);
        this.lyFrom.setTag(null);
        this.ivSwitch.setTag(null);
        this.lyTo.setTag(null);
        this.btnSavePic.setTag(null);
        this.btnTakePicture.setTag(null);
        this.btnEditPic.setTag(null);
        this.btnSharePic.setTag(null);
        this.ivTakePhone.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Overwrites the all-ones start value with the full-rebind bit and schedules the first
        // executeBindings. That pass sets every listener to whatever mClick holds, even if
        // setClick is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use. Any nonzero bit
        // means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, is enough here. executeBindings tests bits 0x1 and 0x2
            // with one mask, so the full-rebind bit alone covers the listener change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 1 is the only variable this layout accepts. Any other ID returns false and changes
        // nothing. A non-listener object passed for ID 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        // The field is written before the dirty bit is set. An executeBindings that clears the bit
        // therefore always reads this listener. requestRebind schedules the pass rather than
        // running it immediately.
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step. A setClick arriving during the rest of
        // this method sets bit 0x1 again and causes another pass, so its listener is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        // Either a listener change or a full rebind sets all eleven listeners again; the root is
        // never given one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPictureSecond.setOnClickListener(click);
            this.ivPicture.setOnClickListener(click);
            this.btnBack.setOnClickListener(click);
            this.lyFrom.setOnClickListener(click);
            this.ivSwitch.setOnClickListener(click);
            this.lyTo.setOnClickListener(click);
            this.btnSavePic.setOnClickListener(click);
            this.btnTakePicture.setOnClickListener(click);
            this.btnEditPic.setOnClickListener(click);
            this.btnSharePic.setOnClickListener(click);
            this.ivTakePhone.setOnClickListener(click);
        }
    }
}
