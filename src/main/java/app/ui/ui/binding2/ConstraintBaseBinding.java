/*
 * Keeps typed references to one image view and one text view of a data-binding layout, set once in
 * the constructor from imgConversation and tvConversationText.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final TextView textView;

  public ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgConversation, TextView tvConversationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imgConversation;
    this.textView = tvConversationText;
  }
}
