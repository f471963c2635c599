/*
 * Abstract binding holder for a header bar: a back button, four LinearLayout containers and four
 * text views, each kept in a public final field. The constructor forwards the binding component,
 * root and field count to ViewDataBinding, then assigns every field once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  /**
   * The four LinearLayouts and the four TextViews are each passed positionally, so only their
   * order decides which container or text a field holds; a swap compiles without error.
   */
  public HeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, LinearLayout leftContainer, LinearLayout centerContainer,
      LinearLayout rightContainer, LinearLayout bottomContainer, TextView titleText,
      TextView subtitleText, TextView actionText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.hintText = hintText;
  }
}
