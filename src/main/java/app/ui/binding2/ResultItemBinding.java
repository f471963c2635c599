/*
 * View-binding holder for an item layout whose constructor receives the item's views and keeps
 * fifteen of them in public final fields. getRoot exposes the outer RelativeLayout. It does no
 * lookup, inflation or state tracking of its own, so whatever constructs it decides which view
 * lands in each field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the data-binding classes beside it, it has no dirty flags, variables or rebind cycle.
 */
public final class ResultItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageAction1;

  @NonNull
  public final ImageView imageAction2;

  /**
   * A nested binding rather than a view, so its views are reached through its own fields.
   */
  @NonNull
  public final EllipsizeItemBinding ellipsizeItem;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final RelativeLayout layoutExtra;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final ImageView imageClose;

  // layoutHeader and layoutFooter are accepted but not kept
  public ResultItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTitle,
      @NonNull RelativeLayout layoutContent, @NonNull TextView textSubtitle,
      @NonNull ImageView imageIcon, @NonNull ImageView imageAction1, @NonNull ImageView imageAction2,
      @NonNull EllipsizeItemBinding ellipsizeItem, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutMiddle, @NonNull RelativeLayout layoutHeader,
      @NonNull View divider, @NonNull RelativeLayout layoutFooter, @NonNull TextView textExtra,
      @NonNull RelativeLayout layoutExtra, @NonNull TextView textCount,
      @NonNull ImageView imageClose) {
    // The @NonNull annotations are not checked here, so a null argument is stored as is and only
    // shows up when that field is used.
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.layoutContent = layoutContent;
    this.textSubtitle = textSubtitle;
    this.imageIcon = imageIcon;
    this.imageAction1 = imageAction1;
    this.imageAction2 = imageAction2;
    this.ellipsizeItem = ellipsizeItem;
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.divider = divider;
    this.textExtra = textExtra;
    this.layoutExtra = layoutExtra;
    this.textCount = textCount;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the instance passed in as rootView on every call.
    return rootView;
  }

}
