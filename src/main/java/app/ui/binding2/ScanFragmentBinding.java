/*
 * Abstract binding holder for a scan screen: an image view, a flash button, a tab layout and a
 * ViewPager, kept in public final fields. The constructor forwards the binding component, root and
 * field count to ViewDataBinding first, and a concrete subclass implements setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elretra.cameratranslator.ui.view.WidthTabLayout;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final WidthTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until assigned; it is public and mutable, so holders of the binding can replace it.
   */
  public View.OnClickListener mClick;

  /**
   * The arguments are positional, and layControl sits between flashButton and tabLayout, so
   * callers must keep this exact order.
   */
  public ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ImageButton flashButton, LinearLayout layControl,
      WidthTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.flashButton = flashButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
