/*
 * Holds the views and the two bindable values of a QR-code page for a concrete subclass. The
 * constructor stores views that the caller has already mapped and cast, and it registers the
 * included title bar as a child binding. The title and the click listener reach the views only
 * through the subclass's setTitle and setClickListener, which this class leaves abstract.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_create_qrcode (the QR code maker): the title bar (layout_title) and the
 * page's views; the click listener goes to the title bar's back button and the four buttons.
 */
public abstract class FragmentCreateQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding3 titleBar;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final TextView createButton;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView saveButton;

    @Bindable
    public String title;
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. The views arrive already cast, in the order that the subclass passes them.
     */
    protected FragmentCreateQrcodeBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBarBinding3 titleBar, RelativeLayout layoutContent, EditText etText, ImageView clearButton,
            ImageView ivResult, TextView createButton, LinearLayout llBottom, TextView shareButton,
            TextView saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Setting the title bar as a contained binding routes its rebind requests through this
        // binding. It must come after the assignment because it reads the field.
        setContainedBinding(this.titleBar);
        this.layoutContent = layoutContent;
        this.etText = etText;
        this.clearButton = clearButton;
        this.ivResult = ivResult;
        this.createButton = createButton;
        this.llBottom = llBottom;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
    }

    /**
     * Abstract, so the subclass decides how a new title or listener reaches titleBar and the
     * buttons.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
