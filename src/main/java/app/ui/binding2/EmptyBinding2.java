/*
 * Base data binding that exposes no views. The linear and frame layouts its constructor receives
 * are discarded, leaving only the root that ViewDataBinding holds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {
  public EmptyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flBottomContainer, FrameLayout cls) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
