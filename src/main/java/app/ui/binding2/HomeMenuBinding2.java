package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

public abstract class HomeMenuBinding2 extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final LinearLayout container;

  public final AppCompatTextView title;

  /**
   * Public holder for the bound HomeMenu. Nothing in this class assigns it; the abstract
   * setHomeMenu is left to subclasses.
   */
  public HomeMenu mHomeMenu;

  /**
   * Subclasses locate the three views and pass them in. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  public HomeMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  public abstract void setHomeMenu(HomeMenu homeMenu);

}
