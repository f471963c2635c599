/*
 * Binds a result page's views to a ResultPageActions handler. The constructor finds ten views by
 * id in the root, and setHandler stores the handler and requests a rebind. executeBindings then
 * wraps the handler's actions in click listeners on seven of those views. A single boolean takes
 * the place of bit flags because the handler is the only value to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.module.ui.fragment.ResultPageActions;

import com.elretra.cameratranslator.R;

/**
 * Binding of fragment_new_transform_result, the quick-transform result page (the first commit names
 * it only; written as the data-binding compiler leaves one): its views by id, and the handler whose
 * actions the page's buttons call.
 */
public class FragmentNewTransformResultBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvTypeLabel;
    public final AppCompatTextView tvOpenFile;
    public final AppCompatTextView tvResultPage;
    public final AppCompatTextView tvSaveToAlbum;
    public final AppCompatTextView tvShareNow;
    public final AppCompatTextView tvShare;
    public final AppCompatTextView tvHistory;
    public final AppCompatTextView tvBackHome;

    @Nullable
    public ResultPageActions mHandler;

    /** Set when the handler changes, cleared by the binding pass. */
    private boolean mDirty = true;

    /**
     * Views are found with findViewById rather than a tag map, so a field is null if its id is
     * missing from the layout. There is no invalidateAll here; mDirty already starts true.
     */
    public FragmentNewTransformResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivClose = root.findViewById(R.id.iv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTypeLabel = root.findViewById(R.id.tv_type_label);
        tvOpenFile = root.findViewById(R.id.tv_open_file);
        tvResultPage = root.findViewById(R.id.tv_result_page);
        tvSaveToAlbum = root.findViewById(R.id.tv_save_to_album);
        tvShareNow = root.findViewById(R.id.tv_share_now);
        tvShare = root.findViewById(R.id.tv_share);
        tvHistory = root.findViewById(R.id.tv_history);
        tvBackHome = root.findViewById(R.id.tv_back_home);
        // Clears the root's plain tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    public void setHandler(@Nullable ResultPageActions handler) {
        mHandler = handler;
        // invalidateAll marks the binding dirty and requests a pass, so a new or replaced handler
        // is applied on the next binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler isn't a data-binding variable: no id is accepted here, and setHandler is the
        // only way to set it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        // The handler is read into a local once, so every lambda captures the same handler even if
        // setHandler runs during the pass. With no handler, each of the seven views gets a null
        // listener.
        ResultPageActions handler = mHandler;
        ivClose.setOnClickListener(handler == null ? null : v -> handler.onClose());
        tvTitle.setOnClickListener(handler == null ? null : v -> handler.editName());
        tvOpenFile.setOnClickListener(handler == null ? null : v -> handler.openFile());
        tvResultPage.setOnClickListener(handler == null ? null : v -> handler.openResultPage());
        tvSaveToAlbum.setOnClickListener(handler == null ? null : v -> handler.saveToAlbum());
        tvHistory.setOnClickListener(handler == null ? null : v -> handler.openRecordList());
        tvBackHome.setOnClickListener(handler == null ? null : v -> handler.backToHome());
    }
}
