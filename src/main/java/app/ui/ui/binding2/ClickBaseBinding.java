/*
 * Declares typed references to six views of a layout with a close button, an edit field, a delete
 * button and a list, plus a click-listener slot whose setClick a subclass implements.
 */
package app.ui.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickBaseBinding extends ViewDataBinding {
  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView textView;

  public final AppCompatEditText editText;

  public final RecyclerView recyclerView;

  public final LinearLayoutCompat linearLayout;

  public View.OnClickListener mClick;

  /**
   * Fields follow the views, not the parameter order: imageView1 is close, imageView2 is del and
   * textView is tvUse, although del comes after edit in the parameter list.
   */
  public ClickBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, AppCompatTextView tvUse, AppCompatEditText edit,
      AppCompatImageView del, LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = close;
    this.imageView2 = del;
    this.textView = tvUse;
    this.editText = edit;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses take the listener here; mClick is the field declared for it.
   */
  public abstract void setClick(View.OnClickListener click);
}
