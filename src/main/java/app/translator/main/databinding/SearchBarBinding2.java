/*
 * Declares the views of a text translation bar: the source and result edit fields, language
 * labels, translate, clear, empty and reset controls, a title and the rounded box around them. A
 * concrete subclass passes the inflated views to the constructor, which forwards the binding
 * arguments to ViewDataBinding and then stores each view. The translate handler is a bindable
 * variable that the layout's expressions read; it is set through setHandler, which each concrete
 * subclass implements.
 */
package app.translator.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.common.ui.fragment.TextTranslateHandler;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class SearchBarBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundRectView boxView;
    @NonNull
    public final AppCompatTextView tvPreLang;
    @NonNull
    public final AppCompatEditText etOrigin;
    @NonNull
    public final AppCompatTextView btnEmpty;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatTextView resetText;
    @NonNull
    public final AppCompatTextView tvPostLang;
    @NonNull
    public final AppCompatTextView btnTranslate;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatEditText etResult;
    @NonNull
    public final RelativeLayout rrResult;
    @Bindable
    public TextTranslateHandler handler;

    /**
     * Arguments follow the layout's order. topBox is taken only to keep that order and is not
     * stored, so a caller must still pass it in its position.
     */
    public SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView btnTranslate, AppCompatEditText etOrigin,
        AppCompatEditText etResult, AppCompatImageView clearButton, RelativeLayout content,
        RoundRectView topBox, RoundRectView boxView, AppCompatTextView tvPostLang,
        AppCompatTextView tvPreLang, AppCompatTextView btnEmpty, AppCompatTextView resetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.btnTranslate = btnTranslate;
        this.etOrigin = etOrigin;
        this.etResult = etResult;
        // The content parameter is stored as rrResult, the only argument kept under a field name
        // different from its parameter name.
        this.rrResult = content;
        this.clearButton = clearButton;
        this.boxView = boxView;
        this.tvPostLang = tvPostLang;
        this.tvPreLang = tvPreLang;
        this.btnEmpty = btnEmpty;
        this.resetText = resetText;
    }

    /**
     * Declared abstract, so each concrete subclass decides how a new handler is stored and when
     * the layout is rebound.
     */
    public abstract void setHandler(@Nullable TextTranslateHandler handler);

}
