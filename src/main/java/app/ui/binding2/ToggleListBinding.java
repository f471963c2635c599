/*
 * Abstract data-binding base for an editable list: add and delete image buttons, a check box, a
 * recycler view and an emptyLayout. All are stored as public final fields from constructor
 * arguments of the same names. It declares no setters or listener fields, so any behaviour is
 * attached by code that holds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToggleListBinding extends ViewDataBinding {
  public final AppCompatImageButton addButton;

  public final CheckBox checkBox;

  public final AppCompatImageButton deleteButton;

  public final LinearLayout emptyLayout;

  public final RecyclerView recyclerView;

  public ToggleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton addButton, CheckBox checkBox, AppCompatImageButton deleteButton,
      RecyclerView recyclerView, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.checkBox = checkBox;
    this.deleteButton = deleteButton;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }
}
