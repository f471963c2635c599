/*
 * Binds an ID-photo page that includes a title bar. mapBindings fills eight slots: the title bar
 * in slot 2 through sIncludes, the views in slots 3 to 7 through sViewsWithIds, and the tagged
 * confirm button in slot 1. executeBindings pushes two variables, a click presenter and a spec
 * name, into the confirm button and the title bar, then runs the title bar's own pass.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the title bar.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.BR;
import com.elretra.cameratranslator.R;

/**
 * Binding of fragment_make_id_photo (the ID-photo result with its background colours), the name the
 * first commit's mapper gives it; written in the compiler's form: the title bar included in slot 2,
 * the confirm button bound in slot 1, the other views by id. Variables: the click presenter and the
 * spec name shown as the title.
 */
public class FragmentMakeIdPhotoBinding extends ViewDataBinding {
    /**
     * Eight slots: root 0, confirm button 1, included title bar 2, and views by id 3 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root, index 0, includes layout_title, whose binding lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.rv_color, 4);
        sViewsWithIds.put(R.id.tv_spec, 5);
        sViewsWithIds.put(R.id.tv_print_size, 6);
        sViewsWithIds.put(R.id.tv_px_size, 7);
    }

    public final AppCompatTextView btnConfirm;
    public final TitleBarBinding3 titleBar;
    public final AppCompatImageView ivPhoto;
    public final RecyclerView rvColor;
    public final AppCompatTextView tvSpec;
    public final AppCompatTextView tvPrintSize;
    public final AppCompatTextView tvPxSize;
    public View.OnClickListener mPresenter;
    public String mSpecName;
    /* flag 0 (0x1L): titleBar, flag 1 (0x2L): specName, flag 2 (0x4L): presenter, flag 3 (0x8L): all */
    public long mDirtyFlags = -1L;

    public FragmentMakeIdPhotoBinding(@Nullable DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMakeIdPhotoBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Reserves one observed local field; onFieldChange treats local field 0 as the title bar.
        super(component, root, 1);
        btnConfirm = (AppCompatTextView) bindings[1];
        titleBar = (TitleBarBinding3) bindings[2];
        ivPhoto = (AppCompatImageView) bindings[3];
        rvColor = (RecyclerView) bindings[4];
        tvSpec = (AppCompatTextView) bindings[5];
        tvPrintSize = (AppCompatTextView) bindings[6];
        tvPxSize = (AppCompatTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        btnConfirm.setTag(null);
        // Making the title bar a contained binding routes its rebind requests through this
        // binding, so executeBindingsOn runs it in the same pass.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(@Nullable View.OnClickListener presenter) {
        mPresenter = presenter;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setSpecName(@Nullable String specName) {
        mSpecName = specName;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.click selects the presenter and BR.title the spec name. Any other id returns false,
        // so the caller knows it isn't a variable of this layout.
        if (variableId == BR.click) setPresenter((View.OnClickListener) variable);
        else if (variableId == BR.title) setSpecName((String) variable);
        else return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        // Flag 0x8 stands for everything. The title bar is invalidated too because its own views
        // are set only in its own pass.
        synchronized (this) { mDirtyFlags = 0x8L; }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        // Reports pending work if this binding has any dirty bit or the title bar still has work
        // of its own.
        return titleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 0x1. Any other change is reported as not
        // handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // Mask 0xc is presenter (0x4) or all (0x8). For example, setPresenter alone leaves 0x4,
        // and 0x4 & 0xc = 4, so both the confirm button and the title bar get the listener.
        // setSpecName alone (0x2) skips this block.
        if ((dirtyFlags & 0xcL) != 0) {
            btnConfirm.setOnClickListener(mPresenter);
            titleBar.setClickListener(mPresenter);
        }
        // Mask 0xa is spec name (0x2) or all (0x8), so the title bar's title follows the spec
        // name.
        if ((dirtyFlags & 0xaL) != 0) titleBar.setTitle(mSpecName);
        // Runs after the title bar's setters above, so its pass sees the new title and listener.
        executeBindingsOn(titleBar);
    }
}
