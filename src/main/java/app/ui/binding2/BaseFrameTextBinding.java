/*
 * Abstract binding holder for a name label and three action texts for cancel, delete and rename.
 * The views are kept in public final fields, set once in the constructor after ViewDataBinding is
 * initialised.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView renameView;

  @NonNull
  public final TextView tvName;

  /**
   * All four views are TextViews, so the order of the arguments alone decides which field each one
   * fills.
   */
  public BaseFrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView deleteView, TextView renameView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.renameView = renameView;
    this.tvName = tvName;
  }
}
