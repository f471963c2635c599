/*
 * Binds a preview page over WebPageBinding to a DialogCallback. mapBindings fills seven slots: the
 * root 0 and slots 1 to 3 by tag, and slots 4 to 6 by id. The constructor passes six of them to
 * the base. setCallback stores the callback and sets bit 0x1. executeBindings then gives three
 * reusable Action objects, each forwarding to one callback method, to ViewClicksKt.setOnClick for
 * the container, back and share views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.ui.view.ViewClicksKt;
import app.main.ui.fragment.callback.DialogCallback;

import com.elretra.cameratranslator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * fragment_pdf2html_preview's binding (mapper case 126), which stood nowhere: written in the style of
 * FragmentPdf2imagePreviewBinding over its abstract half WebPageBinding. The title row renames, the left icon goes
 * back to the camera, the right icon shares (the layout's places as in the PDF-to-image preview).
 */
public class FragmentPdf2htmlPreviewBinding extends WebPageBinding {
    /**
     * Ids map to slots 4 to 6. Slots 0 to 3 are tagged views, so seven slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraint_main, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private Action editName;
    private Action toCamera;
    private Action share;
    /**
     * All bits are set until invalidateAll lowers them to 0x2; bit 0x1 marks a new callback.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPdf2htmlPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPdf2htmlPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.elretra.frame.views.FixedWebView) bindings[6]);
        // Only the tagged views have their binding tags cleared. rootLayout is kept only so that
        // its tag can be cleared too.
        container.setTag(null);
        backButton.setTag(null);
        shareButton.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No id is a variable here; the callback arrives only through setCallback.
        return false;
    }

    @Override
    public void setCallback(@Nullable DialogCallback data) {
        this.callback = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // With no dirty bit the pass returns early, and the listeners already on the views stay.
        if ((dirtyFlags & 0x3L) == 0) return;
        DialogCallback handler = callback;
        // With a null callback all three stay null, so each view is handed null.
        Action rename = null, back = null, shareIt = null;
        if (handler != null) {
            // Each Action is made once, kept in its field, then pointed at the current callback,
            // so a new callback reuses the same three objects.
            rename = editName == null ? (editName = new Action(0)) : editName;
            back = toCamera == null ? (toCamera = new Action(1)) : toCamera;
            shareIt = share == null ? (share = new Action(2)) : share;
            rename.value = back.value = shareIt.value = handler;
        }
        ViewClicksKt.setOnClick(container, rename);
        ViewClicksKt.setOnClick(backButton, back);
        ViewClicksKt.setOnClick(shareButton, shareIt);
    }

    /** Forwards a click to one of the handler's actions (0 rename, 1 back to the camera, 2 share). */
    public static class Action implements Function0<Unit> {
        private final int which;
        /**
         * Set by executeBindings before the Action is handed out. invoke dereferences it, so it
         * must be non-null when a click arrives.
         */
        public DialogCallback value;

        Action(int which) {
            this.which = which;
        }

        @Override
        public Unit invoke() {
            // Any value other than 0 or 1 falls through to share.
            if (which == 0) value.editName();
            else if (which == 1) value.toCamera();
            else value.share();
            return null;
        }
    }
}
