/*
 * Base data binding for a page built around a recycler view, with two image views, a text view,
 * two relative layouts and a linear layout beside it. The generated subclass passes the views in
 * and this class stores them as final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerPageBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final AppCompatImageView imageView2;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeLayout;

  public final TextView textView;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout2;

  public BaseRecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageView imageView2, RecyclerView recyclerView,
      RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout2,
      RelativeLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    // The linearLayout field is filled from the argument named linearLayout2; no other linear
    // layout is passed in.
    this.linearLayout = linearLayout2;
    this.relativeLayout2 = relativeLayout2;
  }
}
