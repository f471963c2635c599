/*
 * Base data binding for a card layout with a title, two more text views, an image view, two linear
 * layouts and two shadow layouts. All eight views come through the constructor and are stored
 * under their argument names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ShadowCardBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final AppCompatImageView imageView;

  public final TextView textView;

  public final LinearLayout llStart;

  public final ShadowLayout shadowLayout;

  public final ShadowLayout shadowEnd;

  /**
   * Three text views and two shadow layouts share types, so only their positions keep title,
   * textView2 and textView apart, and shadowLayout apart from shadowEnd.
   */
  public ShadowCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView textView2, LinearLayout linearLayout, AppCompatImageView imageView,
      TextView textView, LinearLayout llStart, ShadowLayout shadowLayout, ShadowLayout shadowEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.llStart = llStart;
    this.shadowLayout = shadowLayout;
    this.shadowEnd = shadowEnd;
  }
}
