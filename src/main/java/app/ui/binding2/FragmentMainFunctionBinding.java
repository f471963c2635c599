/*
 * Binds the main function page: mapBindings fills 34 slots, slots 0 to 11 from the layout's
 * binding tags and slots 12 to 33 from the view ids in sViewsWithIds, and the private constructor
 * casts them into the base class fields. The only variable is a click listener; setClick or
 * setVariable with id 1 stores it, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * hands that same listener to the eleven tagged views, so one handler serves all of them and has
 * to tell them apart by the View passed to onClick.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elretra.cameratranslator.R;

public class FragmentMainFunctionBinding extends app.ui.binding2.BaseMainPageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots; one key comes from R.id.btn_start, the rest are
        // literal ids, and the slots run from 12 to 33 without gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296626, 12);
        sViewsWithIds.put(2131296588, 13);
        sViewsWithIds.put(2131296829, 14);
        sViewsWithIds.put(2131297748, 15);
        sViewsWithIds.put(2131297713, 16);
        sViewsWithIds.put(2131297710, 17);
        sViewsWithIds.put(2131296557, 18);
        sViewsWithIds.put(2131297638, 19);
        sViewsWithIds.put(2131297787, 20);
        sViewsWithIds.put(2131297214, 21);
        sViewsWithIds.put(2131297187, 22);
        sViewsWithIds.put(2131297215, 23);
        sViewsWithIds.put(2131298253, 24);
        sViewsWithIds.put(2131296619, 25);
        sViewsWithIds.put(2131297241, 26);
        sViewsWithIds.put(2131298585, 27);
        sViewsWithIds.put(R.id.btn_start, 28);
        sViewsWithIds.put(2131298002, 29);
        sViewsWithIds.put(2131297009, 30);
        sViewsWithIds.put(2131298290, 31);
        sViewsWithIds.put(2131298324, 32);
        sViewsWithIds.put(2131296469, 33);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public FragmentMainFunctionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots, matching the highest index, 33, used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private FragmentMainFunctionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters, since each cast picks the
        // slot for one base field; slot 0 is not passed here but kept as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.elretra.frame.views.ColorButton) bindings[28]
            , (com.elretra.cameratranslator.ui.view.SpringSwitchButton) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.elretra.cameratranslator.ui.view.GridLineView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Space) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.elretra.cameratranslator.ui.view.HorizontalPickerView) bindings[27]
            );
        // Each view located through its binding tag has that tag cleared; these are the views that
        // later receive the click listener, plus the root.
        this.linearLayout.setTag(null);
        this.linearLayout2.setTag(null);
        this.imageButton.setTag(null);
        this.linearLayout3.setTag(null);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.cardView2.setTag(null);
        this.constraintLayout.setTag(null);
        this.cardView3.setTag(null);
        this.lottieView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText is held by this class rather than the base and comes from tagged slot 10.
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass assigns the listener, which is null until setClick is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; assigning rather than OR-ing drops a pending 0x1,
                // which does no harm because 0x2 alone passes the 0x3 test.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click listener; other ids are refused with false, and a value that
        // is not a listener fails the cast with ClassCastException.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raised under the same lock executeBindings holds when it swaps the flags to zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls before the next frame lead to a single pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears under the lock, so a flag raised while the pass runs survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Example: the flags are 0x1 after setClick, 0x2 after invalidateAll and 0x3 after both;
        // masking any of these with 0x3 gives a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes whatever handler these views had before.
            this.linearLayout.setOnClickListener(click);
            this.linearLayout2.setOnClickListener(click);
            this.imageButton.setOnClickListener(click);
            this.linearLayout3.setOnClickListener(click);
            this.cardView.setOnClickListener(click);
            this.imageView.setOnClickListener(click);
            this.cardView2.setOnClickListener(click);
            this.constraintLayout.setOnClickListener(click);
            this.cardView3.setOnClickListener(click);
            this.lottieView.setOnClickListener(click);
            this.titleText.setOnClickListener(click);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
