/*
 * Binds a control panel whose twenty-eight views all come from binding tags, slot 0 being the
 * root, and spreads one click listener over twelve of them. It declares no layout variables:
 * setVariable refuses every id, so the listener arrives only through a direct setClick call, which
 * marks bit 0 and requests a rebind; executeBindings then applies it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * fragment_multiple_image_ocr's binding (mapper case 119), which stood nowhere: written in the style
 * of the other Impl classes over its abstract half ControlPanelBinding. Every view is found by its
 * binding_N tag, slot N, in the order of ControlPanelBinding's constructor.
 */
public class EditorPanelBinding2 extends ControlPanelBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to the full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EditorPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, each of the 29 slots is filled only from its view's binding tag; a slot
        // with no tagged view stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, null));
    }

    private EditorPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Every mapped view except the root, whose tag is cleared just above, loses its binding
        // tag; null slots are skipped.
        for (Object view : bindings) {
            if (view != null && view != mboundView0) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to bit 1 alone, even if bit 0 was pending; both bits lead to the
            // same work in executeBindings.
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
        // Returns false for every id, including one meant for a click variable.
        return false;
    }

    /** The listener goes to the header's buttons and title, the bottom bar's actions and the tip's close. */
    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only asks for a rebind; no property change is announced to observers of this binding.
        requestRebind();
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
            // Flags are read and cleared under the lock, so a setClick that lands after this point
            // sets bit 0 again and triggers another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mClick;
        // Example: construction leaves 0x2, setClick adds bit 0 to make 0x3, and this pass sets
        // the same listener, or null, on the twelve views below.
        if ((dirtyFlags & 0x3L) != 0) {
            divider.setOnClickListener(listener);
            backButton.setOnClickListener(listener);
            titleText.setOnClickListener(listener);
            subtitleText.setOnClickListener(listener);
            separator.setOnClickListener(listener);
            closeButton.setOnClickListener(listener);
            shadow.setOnClickListener(listener);
            overlay.setOnClickListener(listener);
            handle.setOnClickListener(listener);
            footer.setOnClickListener(listener);
            iconRight.setOnClickListener(listener);
            labelOne.setOnClickListener(listener);
        }
    }
}
