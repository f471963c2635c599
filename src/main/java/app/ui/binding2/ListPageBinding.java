package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ListPageBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final app.ui.binding2.TitleBarBinding3 titleLayout;

  public final RecyclerView recyclerView;

  /**
   * Neither variable is assigned in this class, so both stay null until a subclass sets them.
   */
  public String mTitle;

  public View.OnClickListener mClickListener;

  /**
   * headerLayout is accepted but not stored. titleLayout is a nested binding, not a view.
   */
  public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RoundRectView headerLayout, RecyclerView recyclerView,
      app.ui.binding2.TitleBarBinding3 titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(String title);

  public abstract void setClick(View.OnClickListener click);
}
