/*
 * Binds one preview cell: a FrameLayout root in slot 0 and an AppCompatImageView in slot 1, which
 * mapBindings finds through the id table. It has no variables, keeps no dirty state and never
 * requests a rebind, so every override reports nothing pending and does nothing. Callers set the
 * picture on ivPreview directly.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

/**
 * vm_pdf2image_preview's binding (mapper case 249), which stood nowhere: one page picture of the PDF image grids
 * (`SignItemBinder`), the item's frame `viewParent` and its picture `ivPreview`, found by id. Nothing is bound.
 */
public class ImageItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_preview, 1);
    }

    @NonNull
    public final FrameLayout viewParent;
    @NonNull
    public final AppCompatImageView ivPreview;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root slot and the one id-mapped slot, so a layout with more
        // tagged views would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        viewParent = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the preview image is found by id and carries no binding
        // tag.
        viewParent.setTag(null);
        ivPreview = (AppCompatImageView) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
