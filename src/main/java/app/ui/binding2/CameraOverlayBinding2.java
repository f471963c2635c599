/*
 * Binds a camera overlay layout. The constructor looks up the root and 22 child views into slots
 * once and hands all 22 children to the CameraLayoutBinding superclass, keeping the root itself.
 * No variable or observable drives any view here, so the dirty flag only records whether a pass is
 * pending. invalidateAll sets that flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports true until that clear runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.CircleSeekBar;

import com.elretra.cameratranslator.R;

public class CameraOverlayBinding2 extends CameraLayoutBinding {

    /**
     * Maps each layout resource id to its slot in the array that mapBindings returns. Slot 0 holds
     * the root, so the ids fill slots 1 to 22, one id per slot.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mRoot;

    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298040, 1);
        sViewsWithIds.put(2131297681, 2);
        sViewsWithIds.put(2131297733, 3);
        sViewsWithIds.put(2131298022, 4);
        sViewsWithIds.put(R.id.start, 5);
        sViewsWithIds.put(2131296407, 6);
        sViewsWithIds.put(2131296379, 7);
        sViewsWithIds.put(2131297324, 8);
        sViewsWithIds.put(2131296640, 9);
        sViewsWithIds.put(2131296818, 10);
        sViewsWithIds.put(2131297478, 11);
        sViewsWithIds.put(2131297333, 12);
        sViewsWithIds.put(2131296377, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(2131296389, 15);
        sViewsWithIds.put(2131296388, 16);
        sViewsWithIds.put(2131298535, 17);
        sViewsWithIds.put(2131296614, 18);
        sViewsWithIds.put(2131297486, 19);
        sViewsWithIds.put(2131296508, 20);
        sViewsWithIds.put(2131296683, 21);
        sViewsWithIds.put(2131298141, 22);
    }

    public CameraOverlayBinding2(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count: the root plus the 22 ids in sViewsWithIds. The null means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
                null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private CameraOverlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[13],
                (ImageView) bindings[7],
                (AppCompatImageView) bindings[16],
                (LinearLayout) bindings[15],
                (ProgressBar) bindings[6],
                (AppCompatImageView) bindings[20],
                (CircleSeekBar) bindings[18],
                (TextView) bindings[9],
                (AppCompatTextView) bindings[21],
                (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[12],
                (ProgressBar) bindings[11],
                (LottieAnimationView) bindings[19],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[3],
                (AppCompatImageView) bindings[5],
                (LinearLayout) bindings[4],
                (FrameLayout) bindings[1],
                (TextView) bindings[14],
                (AppCompatTextView) bindings[22],
                (TextView) bindings[17]);
        // Slot 0 is the root view; a root of another type in the layout would throw
        // ClassCastException here, as the casts passed to super would for the children.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is bound to any view, so a pass only resets the flag to 0, which is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
