/*
 * Abstract data-binding base for one home menu entry with an icon and a label. It keeps only those
 * two views and drops itemLayout and hotText. A subclass binds a HomeMenu model through
 * setHomeMenu.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public abstract class HomeMenuBinding3 extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView labelText;

  public HomeMenu mHomeMenu;

  public HomeMenuBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LinearLayout itemLayout, AppCompatTextView hotText,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public abstract void setHomeMenu(HomeMenu homeMenu);
}
