/*
 * Abstract data-binding holder for a search screen header with a title, left and right images and
 * a nested title bar binding, plus two bindable fields, a hint string and a click listener. It
 * declares no setter methods, so callers write hint and clickListener directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class SearchInputBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final app.ui.binding2.TitleBarBinding3 titleBar;

    public String hint;

    public View.OnClickListener clickListener;

    /**
     * Only titleText, imageLeft, imageRight and titleBar are stored from these arguments.
     */
    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, AppCompatEditText searchInput, AppCompatImageView imageLeft
        , AppCompatImageView imageRight, AppCompatImageView imageBack
        , RoundRectView roundRectView, app.ui.binding2.TitleBarBinding3 titleBar, AppCompatTextView viewId1
        , AppCompatTextView viewId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleBar = titleBar;
    }
}
