/*
 * Declares the view fields and two abstract setters for a page of three edit fields, each with its
 * own image view, plus a toggle, a nested title bar binding, a hint, a title and a confirm text. A
 * concrete subclass passes in the views and implements the setters, which fill mClick and mTitle.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.CustomToggleButton;

public abstract class ContentBinding4 extends ViewDataBinding {
    public final AppCompatTextView btnConfirm;
    public final AppCompatEditText etDpi;
    public final AppCompatEditText etH;
    public final AppCompatEditText etW;
    public final AppCompatImageView ivDpiDelete;
    public final AppCompatImageView ivHDelete;
    public final AppCompatImageView ivWDelete;
    public final CustomToggleButton tabs;
    /**
     * A nested binding object, not a view; it wraps an included layout.
     */
    public final app.ui.binding2.TitleBarBinding3 titleBar;
    public final AppCompatTextView tvHint;
    public final AppCompatTextView tvTitle;
    /**
     * Filled by the subclass's setClick.
     */
    public View.OnClickListener mClick;
    /**
     * Filled by the subclass's setTitle.
     */
    public String mTitle;

    /**
     * Fields named after the ID-photo custom-size page (IdPhotoSpecSetFragment), in the compiler's
     * alphabetical order, which the Impl's slot order and the view ids' order agree with.
     */
    public ContentBinding4(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnConfirm, AppCompatEditText etDpi, AppCompatEditText etH, AppCompatEditText etW, AppCompatImageView ivDpiDelete, AppCompatImageView ivHDelete, AppCompatImageView ivWDelete, app.ui.binding2.TitleBarBinding3 titleBar, CustomToggleButton tabs, AppCompatTextView tvHint, AppCompatTextView tvTitle) {
        // ViewDataBinding sizes its tracking of observed local fields from the count passed here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etDpi = etDpi;
        this.etH = etH;
        this.etW = etW;
        this.ivDpiDelete = ivDpiDelete;
        this.ivHDelete = ivHDelete;
        this.ivWDelete = ivWDelete;
        // titleBar comes before tabs in the parameter list, although the fields are declared the
        // other way round; callers must follow the parameter order.
        this.titleBar = titleBar;
        this.tabs = tabs;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    public abstract void setClick(View.OnClickListener Click);

    public abstract void setTitle(String Title);
}
