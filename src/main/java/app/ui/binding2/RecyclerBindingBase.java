/*
 * Abstract data-binding base that exposes a single RecyclerView, handed in by a subclass
 * constructor and stored after the ViewDataBinding constructor has run.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
