/*
 * Binds a camera overlay screen and routes one click listener to nine of its views. setClick
 * stores the listener, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and, if either bit was set, attaches
 * the current listener to every clickable view. Flags start at -1L, but the constructor's
 * invalidateAll overwrites that with 0x2.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.CameraOverlayBinding;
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
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.cameratranslator.ui.view.NullMenuEditText;

public class FragmentSelectTextTranBinding extends CameraOverlayBinding {

    /**
     * Slots 10 to 21 are found through these view-id keys. Slots 0 to 9 carry tags instead and are
     * found by mapBindings through those tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297387, 10);
        sViewsWithIds.put(2131297164, 11);
        sViewsWithIds.put(2131296400, 12);
        sViewsWithIds.put(2131298269, 13);
        sViewsWithIds.put(2131297804, 14);
        sViewsWithIds.put(2131297227, 15);
        sViewsWithIds.put(2131297228, 16);
        sViewsWithIds.put(2131297245, 17);
        sViewsWithIds.put(2131297246, 18);
        sViewsWithIds.put(2131297493, 19);
        sViewsWithIds.put(2131297506, 20);
        sViewsWithIds.put(2131297900, 21);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public FragmentSelectTextTranBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 22 slots: 0 to 9 by tag and 10 to 21 from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 22, null, sViewsWithIds));
    }

    private FragmentSelectTextTranBinding(@Nullable DataBindingComponent dataBindingComponent,
                                          @NonNull View view,
                                          @NonNull Object[] bindings) {
        // Argument order must match the superclass constructor's parameters. Each cast throws
        // ClassCastException if the layout's view at that slot has another type.
        super(dataBindingComponent, view, 0,
                (View) bindings[12],
                (ImageView) bindings[9],

                (ImageTextView) bindings[6],
                (TextView) bindings[2],
                (ImageTextView) bindings[7],
                (ImageTextView) bindings[8],

                (NullMenuEditText) bindings[3],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (BoxToChoseImageView) bindings[11],

                (ImageView) bindings[15],
                (View) bindings[16],
                (ImageView) bindings[17],
                (View) bindings[18],

                (LinearLayout) bindings[10],
                (LinearLayout) bindings[19],
                (RelativeLayout) bindings[1],
                (FrameLayout) bindings[20],

                (RelativeLayout) bindings[14],
                (LottieAnimationView) bindings[21],
                (TextView) bindings[13]);
        // These nine views plus rootLayout are the tag-mapped slots, and their tags are cleared
        // once mapped.
        this.imageClose.setTag(null);
        this.imageTextFirst.setTag(null);
        this.textTitle.setTag(null);
        this.imageTextSecond.setTag(null);

        this.imageTextThird.setTag(null);
        this.editText.setTag(null);
        this.frameLayoutFirst.setTag(null);

        this.frameLayoutSecond.setTag(null);
        this.layoutRelativeFirst.setTag(null);

        // Slot 0, the root, is kept in this class rather than in the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener mClickListener) {
        // Bit 0x1 marks the listener as changed. notifyPropertyChanged(1) informs registered
        // property callbacks about variable 1, and requestRebind schedules executeBindings.
        this.mClickListener = mClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener; any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setClick that arrives
            // afterwards sets a fresh bit and gets its own pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClickListener;
        // The 0x3 mask covers both the setClick bit and the invalidateAll bit. After construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so listeners are attached even if setClick was
        // never called. In that case click is null and each view gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageClose.setOnClickListener(click);
            this.imageTextFirst.setOnClickListener(click);
            this.textTitle.setOnClickListener(click);
            this.imageTextSecond.setOnClickListener(click);

            this.imageTextThird.setOnClickListener(click);
            this.editText.setOnClickListener(click);
            this.frameLayoutFirst.setOnClickListener(click);

            this.frameLayoutSecond.setOnClickListener(click);
            this.layoutRelativeFirst.setOnClickListener(click);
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
            // This assigns 0x2 rather than ORing it in, so a pending 0x1 is dropped, but 0x2 alone
            // still passes the 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
