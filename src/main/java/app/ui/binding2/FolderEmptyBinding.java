/*
 * Abstract data-binding base for an empty-folder view that keeps its title and message texts; the
 * emptyImage argument is passed in but not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FolderEmptyBinding extends ViewDataBinding {
  public final TextView emptyText;

  public final TextView emptyTitle;

  public FolderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, AppCompatImageView emptyImage, TextView emptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTitle = emptyTitle;
    this.emptyText = emptyText;
  }
}
