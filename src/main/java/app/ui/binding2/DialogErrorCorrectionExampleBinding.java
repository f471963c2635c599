package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

/**
 * The error correction's example dialog: its two example pictures, the toolbar that carries the
 * title and the close mark.
 */
public abstract class DialogErrorCorrectionExampleBinding extends DualImageBinding {
  @NonNull
  public final AppCompatImageView ivClose;
  @NonNull
  public final Toolbar toolbar;

  public DialogErrorCorrectionExampleBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView ivFirst, AppCompatImageView ivSecond, AppCompatImageView ivClose, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount, ivFirst, ivSecond);
    this.ivClose = ivClose;
    this.toolbar = toolbar;
  }
}
