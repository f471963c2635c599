/*
 * Binds a QR code creation screen whose title bar is an included layout with its own binding. Slot
 * 1 holds that nested TitleBarBinding3, slots 2 to 5 the four tagged buttons, and slots 6 to 9
 * views found through the id table. The setters store the title and the click listener with dirty
 * bits 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings pushes the listener to the four
 * buttons and the title bar, and the title to the title bar, then runs the nested binding.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the nested binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

/** The fragment_create_qrcode binding: slot 1 is the included title bar, 2 to 5 the clickable buttons. */
public class TitleBarBinding4 extends FragmentCreateQrcodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include at index 0 places layout_title's binding in slot 1 of the array. The array
        // size 10 matches the count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.et_text, 7);
        sViewsWithIds.put(R.id.iv_result, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public TitleBarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBarBinding3) bindings[1],
                (RelativeLayout) bindings[6],
                (EditText) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (TextView) bindings[3],
                (LinearLayout) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearButton.setTag(null);
        this.createButton.setTag(null);
        this.shareButton.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets all flags to the full-rebind bit and also invalidates the included title bar,
            // so both re-run on the next pass.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar counts as pending here, even when this binding's
        // own flags are clear.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // 0xc is 0x4 (listener changed) or 0x8 (full rebind), and 0xa is 0x2 (title changed) or
        // 0x8. For example, setTitle alone leaves the flags at 0x2, so 0x2 & 0xc is 0 and only the
        // title is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearButton.setOnClickListener(clickListener);
            this.createButton.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
            this.saveButton.setOnClickListener(clickListener);
            this.titleBar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setTitle(title);
        }
        // Runs the title bar's own pending bindings now, after its title and listener were set
        // above, so those values reach its views in this same pass.
        executeBindingsOn(titleBar);
    }
}
