/*
 * Abstract data-binding base for a list screen with a header: back, check and confirm controls, a
 * middle title, a recycler view and a dismissible long-press tip. The constructor keeps seven of
 * its nine view arguments as public final fields and drops contentLayout and headerLayout. A
 * subclass implements setClick to take a click listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class HeaderListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final AppCompatImageButton btnBack;

  public final AppCompatImageView btnCloseTip;

  public final AppCompatTextView btnConfirm;

  public final TextView btnCheck;

  public final TextView tvMiddle;

  /**
   * Takes the RelativeLayout argument rlLongPressTip, not the RoundRectView argument named
   * headerLayout.
   */
  public final RelativeLayout rlLongPressTip;

  /**
   * Starts null and is the slot that setClick implementations fill; nothing in this base reads it.
   */
  public View.OnClickListener mClickListener;

  public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, TextView btnCheck,
      AppCompatTextView btnConfirm, ConstraintLayout contentLayout, RoundRectView headerLayout,
      AppCompatImageView btnCloseTip, RecyclerView recyclerView, RelativeLayout rlLongPressTip,
      TextView tvMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.btnConfirm = btnConfirm;
    this.btnCloseTip = btnCloseTip;
    this.recyclerView = recyclerView;
    this.rlLongPressTip = rlLongPressTip;
    this.tvMiddle = tvMiddle;
  }

  public abstract void setClick(View.OnClickListener click);
}
