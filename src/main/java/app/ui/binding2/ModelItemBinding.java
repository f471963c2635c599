package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row with an image, a name, a description and a bottom line (the model list row, ModelItemBinder). It has no setter of its
 * own.
 */
public abstract class ModelItemBinding extends ViewDataBinding {

  public final View bottomLine;

  public final AppCompatImageView image;
  public final AppCompatTextView tvDesc;
  public final AppCompatTextView tvName;

  public ModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             View bottomLine, AppCompatImageView image,
                             AppCompatTextView tvDesc, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }
}
