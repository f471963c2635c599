package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a layout with a progress bar and several text views.
 */
public abstract class LoadingLayoutBinding extends ViewDataBinding {

    @Nullable
    public final ProgressBar progressBar;
    @Nullable
    public final AppCompatTextView titleText;
    @Nullable
    public final TextView statusText;
    @Nullable
    public final AppCompatTextView valueText;
    @Nullable
    public final AppCompatTextView subtitleText;
    @Nullable
    public final AppCompatTextView footerText;

    /**
     * Subclasses pass views in exactly this order. Most parameters are AppCompatTextView, so a
     * swapped argument still compiles and lands on the wrong field.
     */
    public LoadingLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, ProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView hintText, TextView statusText, AppCompatTextView valueText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
