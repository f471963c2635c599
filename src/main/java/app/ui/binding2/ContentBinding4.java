package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.CustomToggleButton;

/**
 * Base binding for a form with three edit texts, image views, a toggle and an included title
 * layout. The bound variables are a click listener and a title.
 */
public abstract class ContentBinding4 extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final AppCompatEditText textView1;
    public final AppCompatEditText textView2;
    public final AppCompatEditText textView3;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final CustomToggleButton toggleButton;
    public final app.ui.binding2.TitleBarBinding3 titleLayout;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public View.OnClickListener mClick;
    public String mTitle;

    /**
     * Arguments are stored by position, not by name. The eighth becomes titleLayout and the ninth
     * toggleButton. The last two text views go to textView4 and textView5.
     */
    public ContentBinding4(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, AppCompatEditText editText, AppCompatEditText textView1, AppCompatEditText textView2, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, app.ui.binding2.TitleBarBinding3 textView3, CustomToggleButton textView4, AppCompatTextView textView5, AppCompatTextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.textView1 = editText;
        this.textView2 = textView1;
        this.textView3 = textView2;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.titleLayout = textView3;
        this.textView4 = textView5;
        this.textView5 = textView6;
        this.toggleButton = textView4;
    }

    /**
     * Subclasses implement both setters for the mClick and mTitle variables.
     */
    public abstract void setClick(View.OnClickListener Click);

    public abstract void setTitle(String Title);
}
