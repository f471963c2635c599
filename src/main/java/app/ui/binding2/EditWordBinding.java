package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds input_bar, the Word text editor of the office preview (EditWordDialog): the text field and the
 * cancel and save buttons, looked up by id. The first commit holds no binding for this layout; written in
 * the data-binding compiler's form.
 */
public class EditWordBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.et_content, 1);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.btn_cancel, 2);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.btn_sure, 3);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSure;

    public EditWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EditWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        etContent = (EditText) bindings[1];
        btnCancel = (TextView) bindings[2];
        btnSure = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
