/*
 * Abstract data-binding base for a list page with a title bar, a recycler view and a confirm text
 * button. A subclass stores a title string and a click listener through setTitle and setClick.
 * This base only declares the mTitle and mClickListener fields for them, and both start null.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ListPageBinding extends ViewDataBinding {
  public final AppCompatTextView confirmButton;

  public final app.ui.binding2.TitleBarBinding3 titleBar;

  public final RecyclerView recyclerView;

  public String mTitle;

  public View.OnClickListener mClickListener;

  /**
   * headerLayout is accepted but not stored. titleBar is a nested binding, not a view.
   */
  public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmButton, RoundRectView headerLayout, RecyclerView recyclerView,
      app.ui.binding2.TitleBarBinding3 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(String title);

  public abstract void setClick(View.OnClickListener click);
}
