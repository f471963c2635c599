/*
 * Binds a 28-slot menu layout and puts one click listener on twelve of its views. Slots 0 to 12
 * are filled from tagged views and slots 13 to 27 from the id table, and the private constructor
 * passes them to the superclass by position. setClick, or setVariable with id 1, stores the
 * listener, sets bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings copies and
 * clears the flags under the lock and reassigns the listener when either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elretra.cameratranslator.ui.view.AutoTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import androidx.databinding.DataBindingComponent;

public class ClickableMenuBinding extends SettingsLayoutBinding {
    /**
     * Pairs each view id with its slot, here 13 through 27; slots below 13 come from tagged views
     * instead.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Value 1 means the listener changed and value 2 means invalidateAll ran; -1 is only the state
     * before the constructor finishes.
     */
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297450, 13);
        sViewsWithIds.put(2131298491, 14);
        sViewsWithIds.put(2131297825, 15);
        sViewsWithIds.put(2131298463, 16);
        sViewsWithIds.put(2131298241, 17);
        sViewsWithIds.put(2131297448, 18);
        sViewsWithIds.put(2131298473, 19);
        sViewsWithIds.put(2131297070, 20);
        sViewsWithIds.put(2131298494, 21);
        sViewsWithIds.put(2131298520, 22);
        sViewsWithIds.put(2131297078, 23);
        sViewsWithIds.put(2131298495, 24);
        sViewsWithIds.put(2131297808, 25);
        sViewsWithIds.put(2131297058, 26);
        sViewsWithIds.put(2131298479, 27);
    }

    public ClickableMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ClickableMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot index, not in slot order. For example, the first image
        // argument is slot 2 and the last argument, a plain View, is slot 22, so the superclass
        // parameter order decides which field each slot becomes.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[23], (LinearLayout) bindings[18], (LinearLayout) bindings[13], (AutoTextView) bindings[1], (RelativeLayout) bindings[25], (RelativeLayout) bindings[11], (RoundRectView) bindings[10], (RelativeLayout) bindings[15], (RelativeLayout) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[9], (TextView) bindings[27], (TextView) bindings[14], (TextView) bindings[21], (TextView) bindings[24], (View) bindings[22]);
        this.mDirtyFlags = -1;
        // The twelve listener targets and the root drop the tags that mapBindings used to find
        // them.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.deleteImage.setTag(null);
        this.editImage.setTag(null);
        this.copyImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceText.setTag(null);
        this.resultLayout.setTag(null);
        this.cardView.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.timeText.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // Overwrites -1 with 2, so the first pass takes the listener branch and sets the current
        // listener, which is null unless setClick already ran.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step. A setClick that arrives during the
            // pass sets bit 1 again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is copied once, so all twelve views get the same listener within a pass.
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers both bits; after invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // views are rebound.
        if ((dirtyFlags & 3) != 0) {
            this.backImage.setOnClickListener(clickListener);
            this.shareImage.setOnClickListener(clickListener);
            this.deleteImage.setOnClickListener(clickListener);
            this.editImage.setOnClickListener(clickListener);
            this.copyImage.setOnClickListener(clickListener);
            this.sourceText.setOnClickListener(clickListener);
            this.resultLayout.setOnClickListener(clickListener);
            this.cardView.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
            this.timeText.setOnClickListener(clickListener);
            this.wordText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false, which tells the caller the value
        // was not applied.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(android.view.View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            // OR-ing keeps any pending invalidateAll bit.
            this.mDirtyFlags |= 1;
        }
        // Notifies property 1 before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
