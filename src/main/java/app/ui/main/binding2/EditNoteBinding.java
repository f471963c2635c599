/*
 * Abstract data-binding holder for a note layout: an EditText, a NestedScrollView, an ImageView,
 * two TextViews and a divider View. A click-listener variable is set through setClick.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class EditNoteBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public final TextView textSecond;
    public final View viewDivider;
    public final TextView textFirst;
    public final EditText editText;
    public final ImageView imageView;
    public final NestedScrollView scrollView;

    public abstract void setClick(View.OnClickListener onClickListener);

    /**
     * Arguments arrive in a different order from the field declarations. textView becomes
     * textFirst, textView2 becomes textSecond, and the last View argument becomes viewDivider.
     */
    public EditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText2, ImageView imageView, LinearLayout linearLayout, TextView textView, NestedScrollView nestedScrollView, TextView textView2, Space space, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText=editText2;
        this.imageView=imageView;
        this.textFirst=textView;
        this.scrollView=nestedScrollView;
        this.textSecond=textView2;
        this.viewDivider=view;
    }
}
