/*
 * Binds a preview layout whose only variable is a click listener shared by eight views. The
 * constructor maps 26 view slots, passes them to the superclass, clears the binding tags of the
 * root and the listener targets, and calls invalidateAll. setClick stores the listener, sets dirty
 * bit 1 and requests a rebind. executeBindings then takes and clears the flags under the lock and,
 * when bit 1 or the full-rebind bit 2 is set, assigns the same listener to every target view. No
 * observable fields are watched, so the flags change only through setClick and invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ChildViewPager;
import com.elretra.cameratranslator.ui.view.CustomAudioPlayer;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;
import com.elretra.cameratranslator.ui.view.CustomVideoPlayer;
import com.elretra.cameratranslator.ui.view.SuperFileView2;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class FragmentOfficePreviewBinding extends AudioVideoPlayerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views fill slots 9 through 25. Slots 1 to 8 are not listed, so mapBindings fills
        // them from binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296638, 9);
        sViewsWithIds.put(2131298125, 10);
        sViewsWithIds.put(2131296799, 11);
        sViewsWithIds.put(2131298072, 12);
        sViewsWithIds.put(2131297856, 13);
        sViewsWithIds.put(2131296733, 14);
        sViewsWithIds.put(2131298574, 15);
        sViewsWithIds.put(2131297210, 16);
        sViewsWithIds.put(2131298318, 17);
        sViewsWithIds.put(2131298408, 18);
        sViewsWithIds.put(2131296805, 19);
        sViewsWithIds.put(2131297627, 20);
        sViewsWithIds.put(2131298607, 21);
        sViewsWithIds.put(2131297636, 22);
        sViewsWithIds.put(2131298335, 23);
        sViewsWithIds.put(2131296353, 24);
        sViewsWithIds.put(2131298533, 25);
    }

    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind. The -1 start value is replaced by
     * 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRootLayout;

    public FragmentOfficePreviewBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 26 is the highest slot index, 25, plus one. The null argument means this layout has no
        // included layouts.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        26,
                        null,
                        sViewsWithIds
                )
        );
    }

    private FragmentOfficePreviewBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The 0 means no local fields are observed, which matches onFieldChange returning false.
        super(
                bindingComponent,
                root,
                0,
                (CustomAudioPlayer) bindings[24],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[9],
                (AppCompatEditText) bindings[14],
                (FrameLayout) bindings[11],
                (FrameLayout) bindings[19],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[16],
                (RoundRectView) bindings[20],
                (RoundRectView) bindings[22],
                (RoundRectView) bindings[13],
                (SuperFileView2) bindings[12],
                (CustomToggleButton) bindings[10],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[23],
                (AppCompatTextView) bindings[18],
                (TextView) bindings[2],
                (CustomVideoPlayer) bindings[25],
                (LinearLayout) bindings[15],
                (ChildViewPager) bindings[21]
        );

        // Clears the tags that mapBindings used to find these views. These are the views that
        // receive the listener in executeBindings.
        layoutAudio.setTag(null);
        layoutControls.setTag(null);
        layoutTop.setTag(null);
        layoutBottom.setTag(null);
        imageLeft.setTag(null);
        imageRight.setTag(null);

        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        textRight.setTag(null);
        textDuration.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the flags inside the lock means a setClick that runs during this method
            // leaves bit 1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        View.OnClickListener listener = mClick;
        // Mask 3 covers both bits. Right after construction the flags are 2, and 2 & 3 is 2, so
        // the current listener, which may still be null, is assigned to all eight views.
        if ((dirtyFlags & 3L) != 0L) {
            layoutAudio.setOnClickListener(listener);
            layoutControls.setOnClickListener(listener);
            layoutTop.setOnClickListener(listener);
            layoutBottom.setOnClickListener(listener);
            imageLeft.setOnClickListener(listener);
            imageRight.setOnClickListener(listener);
            textRight.setOnClickListener(listener);
            textDuration.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because a full rebind already includes the
            // click bit's work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1, the click listener, is accepted. A value that is not an
        // OnClickListener makes the cast throw ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setClick((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        mClick = click;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property id 1, the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
