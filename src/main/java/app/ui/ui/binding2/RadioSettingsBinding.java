/*
 * Base binding whose constructor accepts eleven views, among them a RadioGroup, three RadioButtons
 * and a RecyclerView, yet stores none of them. Only the standard arguments reach ViewDataBinding,
 * so callers cannot get these views through this type.
 */
package app.ui.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RadioSettingsBinding extends ViewDataBinding {
  public RadioSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imgClose, AppCompatImageButton imgSure, AppCompatImageView imgAutomatic,
      RadioButton rAll, RadioButton rButtomLanguage, RadioButton rSourceLanguage,
      RadioGroup radioGroup, RelativeLayout relativeLayout, RecyclerView recyclerView,
      AppCompatTextView tv1, AppCompatTextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
