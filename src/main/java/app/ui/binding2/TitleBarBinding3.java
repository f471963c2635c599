/*
 * Abstract data-binding holder for a title bar with a back button, a container layout and a title
 * text. Subclasses implement setTitle and setClickListener, whose values are held in the nullable
 * title and clickListener fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding3 extends ViewDataBinding {
  public TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RelativeLayout titleBar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    // titleBar is stored as titleContainer, while the other two views keep their parameter names.
    this.titleContainer = titleBar;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @Nullable
  public String title;

  @Nullable
  public View.OnClickListener clickListener;
}
