/*
 * Maps the views of a permission page into public fields, with no variables to bind. mapBindings
 * fills ten slots: slot 0 is the tagged root and slots 1 to 9 are found by id. The constructor
 * casts the slots into fields for the page to use. The dirty flag only serves the binding
 * lifecycle: invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

/**
 * Binding of fragment_perm_setting (the permission settings page), the name the first commit's mapper
 * gives it; no variables: the page sets its clicks itself. One row a permission (camera, storage,
 * all-files access, microphone), each a "go to settings" row with its state text, and the back icon.
 */
public class FragmentPermSettingBinding extends ViewDataBinding {
    /**
     * Ids map to slots 1 to 9 after the root's slot 0, which is why mapBindings is asked for ten
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_to_setting1, 2);
        sViewsWithIds.put(R.id.btn_to_setting2, 3);
        sViewsWithIds.put(R.id.btn_to_setting3, 4);
        sViewsWithIds.put(R.id.btn_to_setting4, 5);
        sViewsWithIds.put(R.id.tv_camera, 6);
        sViewsWithIds.put(R.id.tv_strorae, 7);
        sViewsWithIds.put(R.id.tv_manage, 8);
        sViewsWithIds.put(R.id.tv_mic, 9);
    }

    public final AppCompatImageView btnBack;
    /**
     * Typed as plain View, so the layout can use any view class for these four rows.
     */
    public final View btnToSetting1;
    public final View btnToSetting2;
    public final View btnToSetting3;
    public final View btnToSetting4;
    public final AppCompatTextView tvCamera;
    public final AppCompatTextView tvStrorae;
    public final AppCompatTextView tvManage;
    public final AppCompatTextView tvMic;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentPermSettingBinding(@Nullable DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private FragmentPermSettingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        btnBack = (AppCompatImageView) bindings[1];
        btnToSetting1 = (View) bindings[2];
        btnToSetting2 = (View) bindings[3];
        btnToSetting3 = (View) bindings[4];
        btnToSetting4 = (View) bindings[5];
        tvCamera = (AppCompatTextView) bindings[6];
        tvStrorae = (AppCompatTextView) bindings[7];
        tvManage = (AppCompatTextView) bindings[8];
        tvMic = (AppCompatTextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root; the root's binding tag was cleared just
        // before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is a variable of this layout, so every call returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
