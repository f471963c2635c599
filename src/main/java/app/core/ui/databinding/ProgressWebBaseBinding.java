/*
 * bind finds the two views by id in an already inflated root and builds the binding around them.
 * With no variables or observed fields, every update method is a no-op or reports that there is
 * nothing to do.
 */
package app.core.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

/**
 * The web page layout (progress_web_base): a progress bar over a WebView. The layout has no
 * variables, so the binding only holds its two views.
 */
public class ProgressWebBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    public ProgressWebBaseBinding(Object bindingComponent, View root, ProgressBar progressBar, WebView webView) {
        // Zero local fields means no observables are registered, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static ProgressWebBaseBinding bind(@NonNull View root) {
        // No check is made on the lookups; a root without these ids leaves the fields null, and
        // WebPageFragment.initView then fails on webView.
        return new ProgressWebBaseBinding(null, root, root.findViewById(R.id.progress_bar), root.findViewById(R.id.web_view));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, which tells callers that the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
