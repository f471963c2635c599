/*
 * Declares typed references for a layout with a nested BaseTitleBarBinding, an image, two recycler
 * lists, a row and four texts. It also declares the listener slot paired with the abstract
 * setClick.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.BaseTitleBarBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeToolsBaseBinding extends ViewDataBinding {
  /**
   * Typed as BaseTitleBarBinding rather than as a View, so that part of the layout is reached
   * through this object.
   */
  public final BaseTitleBarBinding baseTitleBar;

  public final ImageView imageView;

  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final LinearLayout linearLayout;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final TextView textView4;

  public View.OnClickListener mClickListener;

  /**
   * Every parameter is stored under its own name, though the parameter order differs from the
   * field order.
   */
  public HomeToolsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView1, ImageView imageView, AppCompatTextView textView2,
      AppCompatTextView textView3, BaseTitleBarBinding baseTitleBar, LinearLayout linearLayout,
      RecyclerView recyclerView1, RecyclerView recyclerView2, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleBar = baseTitleBar;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView4 = textView4;
  }

  public abstract void setClick(View.OnClickListener clickListener);
}
