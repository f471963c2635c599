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

/**
 * Views for a list screen with a header bar and an empty-state text.
 */
public abstract class HeaderListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final AppCompatImageButton backButton;

  public final AppCompatImageView menuImage;

  public final AppCompatTextView subtitleText;

  public final TextView titleText;

  public final TextView emptyText;

  /**
   * Takes the RelativeLayout argument headerLayout1, not the RoundRectView argument named
   * headerLayout.
   */
  public final RelativeLayout headerLayout;

  public View.OnClickListener mClickListener;

  /**
   * contentLayout and the RoundRectView headerLayout are accepted but not kept as fields.
   */
  public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, TextView titleText,
      AppCompatTextView subtitleText, ConstraintLayout contentLayout, RoundRectView headerLayout,
      AppCompatImageView menuImage, RecyclerView recyclerView, RelativeLayout headerLayout1,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.menuImage = menuImage;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout1;
    this.emptyText = emptyText;
  }

  public abstract void setClick(View.OnClickListener click);
}
