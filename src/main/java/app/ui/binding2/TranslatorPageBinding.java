/*
 * Binds a scale picker screen: a confirm button tagged at slot 1, an included title bar binding at
 * slot 2, and an image, a pixel text and a RecyclerView found through the id table at slots 3 to
 * 5. The handler and title variables can be set through setVariable or through their own setters.
 * Each setter stores the value, sets a dirty bit and schedules a rebind. executeBindings forwards
 * the handler to the confirm button and the title bar and the title to the title bar, then runs
 * the title bar's own bindings. The nested binding also shares invalidation, pending checks and
 * the lifecycle owner.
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

import com.elretra.cameratranslator.R;

/**
 * Binding of fragment_enlarged_photo_set_scale (the scale picker of the photo enlarger), written in
 * the compiler's form: the title bar included in slot 2, the confirm button bound in slot 1, the
 * picture, its pixel size and the scale list by id. Variables: the click handler and the title.
 */
public class TranslatorPageBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds.put(R.id.iv_scale, 3);
        sViewsWithIds.put(R.id.tv_px, 4);
        sViewsWithIds.put(R.id.rv_scale, 5);
    }

    public final AppCompatTextView confirmBtn;
    public final TitleBarBinding3 toolbar;
    public final AppCompatImageView ivScale;
    public final AppCompatTextView tvPx;
    public final RecyclerView rvScale;
    public View.OnClickListener mHandler;
    public String mTitle;
    /* flag 0 (0x1L): toolbar, flag 1 (0x2L): title, flag 2 (0x4L): handler, flag 3 (0x8L): all */
    public long mDirtyFlags = -1L;

    public TranslatorPageBinding(@Nullable DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private TranslatorPageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field is declared, numbered 0, which is the only field id that onFieldChange
        // accepts.
        super(component, root, 1);
        confirmBtn = (AppCompatTextView) bindings[1];
        toolbar = (TitleBarBinding3) bindings[2];
        ivScale = (AppCompatImageView) bindings[3];
        tvPx = (AppCompatTextView) bindings[4];
        rvScale = (RecyclerView) bindings[5];
        ((View) bindings[0]).setTag(null);
        confirmBtn.setTag(null);
        // Makes the toolbar treat this binding as its container, so rebind requests made on the
        // toolbar are passed up to this binding.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void setHandler(@Nullable View.OnClickListener handler) {
        mHandler = handler;
        synchronized (this) { mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(com.elretra.cameratranslator.BR.click);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(com.elretra.cameratranslator.BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is cast to the matched variable's type, so a value of the wrong type throws
        // ClassCastException. An unknown id returns false and changes nothing.
        if (variableId == com.elretra.cameratranslator.BR.click) setHandler((View.OnClickListener) variable);
        else if (variableId == com.elretra.cameratranslator.BR.title) setTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x8L; }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with property id 0, which signals that every property changed, sets
        // bit 0x1; returning true asks ViewDataBinding for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        // 0xc matches a handler change or a full rebind, and 0xa matches a title change or a full
        // rebind. After construction the flags are 0x8, so both branches run, passing null until
        // the variables are set.
        if ((dirtyFlags & 0xcL) != 0) {
            confirmBtn.setOnClickListener(mHandler);
            toolbar.setClickListener(mHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) toolbar.setTitle(mTitle);
        executeBindingsOn(toolbar);
    }
}
