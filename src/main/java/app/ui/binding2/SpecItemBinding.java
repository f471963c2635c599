/*
 * Abstract data-binding holder for a spec row that keeps a divider view and four AppCompatTextView
 * labels in public final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpecItemBinding extends ViewDataBinding {
  public SpecItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View line,
      AppCompatTextView advancedItemTitleText,
      AppCompatTextView advancedItemDescriptionText,
      AppCompatTextView advancedItemDtleText,
      AppCompatTextView advancedItemHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = line;
    // The four text parameters fill nameText, valueText, unitText and extraText in order. They
    // share one type, so a reordered call still compiles but swaps the labels.
    this.nameText = advancedItemTitleText;
    this.valueText = advancedItemDescriptionText;
    this.unitText = advancedItemDtleText;
    this.extraText = advancedItemHintText;
  }

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView extraText;
}
