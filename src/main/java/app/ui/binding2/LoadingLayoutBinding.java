/*
 * Gives typed access to the progress bar and six text views of a loading layout. It only stores
 * what a subclass passes in and binds no data itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    @Nullable
    public final ProgressBar progressBar;
    @Nullable
    public final AppCompatTextView tvCancel;
    @Nullable
    public final AppCompatTextView tvName;
    @Nullable
    public final TextView statusText;
    @Nullable
    public final AppCompatTextView tvPercent;
    @Nullable
    public final AppCompatTextView tvProcessing;
    @Nullable
    public final AppCompatTextView tvTitle;

    public LoadingLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, ProgressBar progressBar, AppCompatTextView tvCancel, AppCompatTextView tvName, TextView statusText, AppCompatTextView tvPercent, AppCompatTextView tvProcessing, AppCompatTextView tvTitle) {
        // The iconImage argument is not stored, so the icon can be reached only through the root
        // view. The other seven arguments map one to one onto fields of the same name.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.statusText = statusText;
        this.tvPercent = tvPercent;
        this.tvProcessing = tvProcessing;
        this.tvTitle = tvTitle;
    }
}
