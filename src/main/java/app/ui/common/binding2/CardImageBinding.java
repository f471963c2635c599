/*
 * Binds a card layout whose views carry no bound variables. The constructor maps the inflated
 * views once, hands eight of them to the parent binding and tags the root. After that, the binding
 * cycle only sets and clears a dirty flag. executeBindings writes nothing to the views, so a
 * rebind just ends the pending state.
 */
package app.ui.common.binding2;


import app.translator.main.databinding.CardLayoutBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elretra.cameratranslator.R;

public class CardImageBinding extends CardLayoutBinding {
    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slot 0 is the root and
     * slots 1 to 8 come from this table, which is why mapBindings is asked for 9 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_card, 1);
        sViewsWithIds.put(R.id.card_background, 2);
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.card_check, 4);
        sViewsWithIds.put(R.id.card_close, 5);
        sViewsWithIds.put(R.id.card_info, 6);
        sViewsWithIds.put(R.id.card_loading, 7);
        sViewsWithIds.put(R.id.card_selection, 8);
    }

    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once by mapBindings.
    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not table order; for example slot 5
        // (card_close) goes first and slot 1 (image_card) goes last.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (AppCompatImageButton) bindings[4], (ShapeableImageView) bindings[2], (LottieAnimationView) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (LinearLayout) bindings[8], (CardView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Records this binding on the root so it can be looked up from the view; invalidateAll
        // then schedules the first executeBindings.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
