/*
 * Binds a camera page over HomeFragmentBindingBase. mapBindings fills thirteen slots, with 0 as
 * the root and the rest found by id. The constructor hands slots 1 to 12 to the base in its
 * parameter order, passing null for the base's remaining parameters. setClick stores one click
 * listener and sets bit 0x1, and the next pass attaches that listener to eight of the base's
 * views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.ImageTextView;

/**
 * Binding of the photo-translation camera (fragment_photo_trans), with one variable, click, which
 * every control of the page shares.
 */
public class FragmentPhotoTransBinding extends HomeFragmentBindingBase {

    /**
     * Every view except the root is found by id, and slots 1 to 12 are listed in the order the
     * base constructor takes them.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.album_button, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_light_icon, 3);
        sViewsWithIds.put(R.id.record_button, 4);
        sViewsWithIds.put(R.id.fl_camera_view, 5);
        sViewsWithIds.put(R.id.light_button, 6);
        sViewsWithIds.put(R.id.iv_photo, 7);
        sViewsWithIds.put(R.id.iv_switch, 8);
        sViewsWithIds.put(R.id.ly_from, 9);
        sViewsWithIds.put(R.id.ly_to, 10);
        sViewsWithIds.put(R.id.tv_from, 11);
        sViewsWithIds.put(R.id.tv_to, 12);
    }

    public FragmentPhotoTransBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentPhotoTransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageTextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageTextView) bindings[4], (FrameLayout) bindings[5], (CardView) bindings[6],
                null, null, (AppCompatImageView) bindings[7], (ImageView) bindings[8], null, null,
                (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) null,
                (TextView) bindings[11], (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; setClick adds 0x1 on top.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the click listener; any other id returns false.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all eight views get the same listener even if setClick runs mid-pass. A
        // null listener removes them.
        View.OnClickListener click = mClick;
        // Mask 0x3 runs on either a new listener (0x1) or an invalidate (0x2). For example,
        // dirtyFlags 0x2 after construction attaches the current mClick, which is null until
        // setClick is called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageTextRight.setOnClickListener(click);
            this.iconPrimary.setOnClickListener(click);
            this.imageTextLeft.setOnClickListener(click);
            this.cardContainer.setOnClickListener(click);
            this.iconSecondary.setOnClickListener(click);
            this.imageViewTop.setOnClickListener(click);
            this.linearLeft.setOnClickListener(click);
            this.linearRight.setOnClickListener(click);
        }
    }

    /**
     * Set right after the base constructor returns, so all bits stay set until invalidateAll
     * lowers them to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
