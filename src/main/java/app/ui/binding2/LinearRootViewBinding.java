/*
 * View binding whose whole layout is one LinearLayout, which also serves as the root returned by
 * getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LinearRootViewBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public LinearRootViewBinding(LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Throws NullPointerException with the message rootView on null input, and ClassCastException if
   * the view is not a LinearLayout.
   */
  public static LinearRootViewBinding bind(View view) {
    Objects.requireNonNull(view, "rootView");
    return new LinearRootViewBinding((LinearLayout) view);
  }
}
