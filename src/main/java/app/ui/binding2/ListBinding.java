/*
 * Abstract data-binding holder for a list layout. The RecyclerView passed in as refresh is kept as
 * the public field list.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = refresh;
  }

  @NonNull
  public final RecyclerView list;
}
